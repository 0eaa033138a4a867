/*
 * Builds a CommentRepoImpl from an Integer id, a LiveStreamApi, a DPUtils and a
 * GlobalSubscriptionManager, each held as a provider. Each get() call resolves all four, id first,
 * and builds a new repository; create() wraps the constructor. Because the id is read from its
 * provider at each get(), repositories made at different times can hold different ids if that
 * provider changes its result.
 */
package com.valvanor.wendylive.player.data;

import com.github.norvorio.domainlayer.providers.DPUtils;
import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager;
import com.valvanor.wendylive.player.data.rest.LiveStreamApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentRepoImpl_Factory implements Factory<CommentRepoImpl> {
  private final Provider<Integer> idProvider;

  private final Provider<LiveStreamApi> restProvider;

  private final Provider<DPUtils> dpUtilsProvider;

  private final Provider<GlobalSubscriptionManager> managerProvider;

  public CommentRepoImpl_Factory(
      Provider<Integer> idProvider,
      Provider<LiveStreamApi> restProvider,
      Provider<DPUtils> dpUtilsProvider,
      Provider<GlobalSubscriptionManager> managerProvider) {
    // Assertions guard against null providers only when enabled; otherwise nulls pass here and
    // fail at get().
    assert idProvider != null;
    this.idProvider = idProvider;
    assert restProvider != null;
    this.restProvider = restProvider;
    assert dpUtilsProvider != null;
    this.dpUtilsProvider = dpUtilsProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public CommentRepoImpl get() {
    return new CommentRepoImpl(
        idProvider.get(), restProvider.get(), dpUtilsProvider.get(), managerProvider.get());
  }

  public static Factory<CommentRepoImpl> create(
      Provider<Integer> idProvider,
      Provider<LiveStreamApi> restProvider,
      Provider<DPUtils> dpUtilsProvider,
      Provider<GlobalSubscriptionManager> managerProvider) {
    return new CommentRepoImpl_Factory(idProvider, restProvider, dpUtilsProvider, managerProvider);
  }
}
