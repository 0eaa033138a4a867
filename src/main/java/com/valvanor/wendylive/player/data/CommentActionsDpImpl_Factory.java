/*
 * Builds a CommentActionsDpImpl from a LiveStreamApi, a DPUtils and a SchedulersProvider. The
 * constructor stores the three providers, get() resolves them in that order and builds a new data
 * provider, and create() wraps the constructor.
 */
package com.valvanor.wendylive.player.data;

import com.github.norvorio.domainlayer.providers.DPUtils;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.valvanor.wendylive.player.data.rest.LiveStreamApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentActionsDpImpl_Factory implements Factory<CommentActionsDpImpl> {
  private final Provider<LiveStreamApi> restProvider;

  private final Provider<DPUtils> dpUtilsProvider;

  private final Provider<SchedulersProvider> providerProvider;

  public CommentActionsDpImpl_Factory(
      Provider<LiveStreamApi> restProvider,
      Provider<DPUtils> dpUtilsProvider,
      Provider<SchedulersProvider> providerProvider) {
    // These asserts are active only with assertions enabled; with them off, a null provider is
    // accepted here and fails at get().
    assert restProvider != null;
    this.restProvider = restProvider;
    assert dpUtilsProvider != null;
    this.dpUtilsProvider = dpUtilsProvider;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public CommentActionsDpImpl get() {
    // Each call returns a new object, so any sharing of the REST client comes from how its
    // provider is scoped.
    return new CommentActionsDpImpl(
        restProvider.get(), dpUtilsProvider.get(), providerProvider.get());
  }

  public static Factory<CommentActionsDpImpl> create(
      Provider<LiveStreamApi> restProvider,
      Provider<DPUtils> dpUtilsProvider,
      Provider<SchedulersProvider> providerProvider) {
    return new CommentActionsDpImpl_Factory(restProvider, dpUtilsProvider, providerProvider);
  }
}
