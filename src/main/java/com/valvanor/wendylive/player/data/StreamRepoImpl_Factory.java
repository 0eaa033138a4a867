/*
 * Builds a StreamRepoImpl from a LiveStreamApi, a DPUtils and a SchedulersProvider. The
 * constructor stores the providers, get() resolves them in that order and returns a new
 * repository, and create() wraps the constructor.
 */
package com.valvanor.wendylive.player.data;

import com.github.norvorio.domainlayer.providers.DPUtils;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.valvanor.wendylive.player.data.rest.LiveStreamApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamRepoImpl_Factory implements Factory<StreamRepoImpl> {
  private final Provider<LiveStreamApi> restProvider;

  private final Provider<DPUtils> dpUtilsProvider;

  private final Provider<SchedulersProvider> providerProvider;

  public StreamRepoImpl_Factory(
      Provider<LiveStreamApi> restProvider,
      Provider<DPUtils> dpUtilsProvider,
      Provider<SchedulersProvider> providerProvider) {
    // The asserts check the providers only when assertions are enabled, so with them off a null
    // provider surfaces at get() instead.
    assert restProvider != null;
    this.restProvider = restProvider;
    assert dpUtilsProvider != null;
    this.dpUtilsProvider = dpUtilsProvider;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public StreamRepoImpl get() {
    // No instance is cached, so every call builds a separate repository.
    return new StreamRepoImpl(
        restProvider.get(), dpUtilsProvider.get(), providerProvider.get());
  }

  public static Factory<StreamRepoImpl> create(
      Provider<LiveStreamApi> restProvider,
      Provider<DPUtils> dpUtilsProvider,
      Provider<SchedulersProvider> providerProvider) {
    return new StreamRepoImpl_Factory(restProvider, dpUtilsProvider, providerProvider);
  }
}
