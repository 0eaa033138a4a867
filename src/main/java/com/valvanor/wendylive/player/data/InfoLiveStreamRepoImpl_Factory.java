/*
 * Builds an InfoLiveStreamRepoImpl that combines an RxSocket with a LiveStreamApi, a DPUtils and a
 * SchedulersProvider. The constructor keeps the four providers unresolved, get() resolves them in
 * that order and builds a new repository each time, and create() wraps the constructor.
 */
package com.valvanor.wendylive.player.data;

import com.github.norvorio.domainlayer.providers.DPUtils;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.valvanor.wendylive.player.data.rest.LiveStreamApi;
import com.valvanor.wendylive.player.data.socket.RxSocket;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoLiveStreamRepoImpl_Factory implements Factory<InfoLiveStreamRepoImpl> {
  private final Provider<RxSocket> socketProvider;

  private final Provider<LiveStreamApi> restProvider;

  private final Provider<DPUtils> dpUtilsProvider;

  private final Provider<SchedulersProvider> providerProvider;

  public InfoLiveStreamRepoImpl_Factory(
      Provider<RxSocket> socketProvider,
      Provider<LiveStreamApi> restProvider,
      Provider<DPUtils> dpUtilsProvider,
      Provider<SchedulersProvider> providerProvider) {
    // Null checks here run only with assertions enabled; in a run without them a null provider is
    // stored and the error appears at get().
    assert socketProvider != null;
    this.socketProvider = socketProvider;
    assert restProvider != null;
    this.restProvider = restProvider;
    assert dpUtilsProvider != null;
    this.dpUtilsProvider = dpUtilsProvider;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public InfoLiveStreamRepoImpl get() {
    // The socket is obtained first; since each call makes a new repository, two calls may share
    // one socket or get two, depending on the socket provider.
    return new InfoLiveStreamRepoImpl(
        socketProvider.get(), restProvider.get(), dpUtilsProvider.get(), providerProvider.get());
  }

  public static Factory<InfoLiveStreamRepoImpl> create(
      Provider<RxSocket> socketProvider,
      Provider<LiveStreamApi> restProvider,
      Provider<DPUtils> dpUtilsProvider,
      Provider<SchedulersProvider> providerProvider) {
    return new InfoLiveStreamRepoImpl_Factory(
        socketProvider, restProvider, dpUtilsProvider, providerProvider);
  }
}
