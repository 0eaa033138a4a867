/*
 * Builds a StreamListInteractorImpl from four providers: a StreamRepo, a SchedulersProvider, a
 * GlobalSubscriptionManager and a SimpleUserWrapper. The constructor only stores the providers,
 * and each get() resolves all four and passes them, in that order, to a new interactor. create()
 * is the static entry point and returns a fresh factory for the given providers.
 */
package com.valvanor.wendylive.player.business.stremalist;

import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.valvanor.Repository.StreamRepo;
import com.valvanor.wendylive.player.business.SimpleUserWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamListInteractorImpl_Factory implements Factory<StreamListInteractorImpl> {
  private final Provider<StreamRepo> streamRepoProvider;

  private final Provider<SchedulersProvider> providerProvider;

  private final Provider<GlobalSubscriptionManager> globManagerProvider;

  private final Provider<SimpleUserWrapper> isSimpleUserProvider;

  public StreamListInteractorImpl_Factory(
      Provider<StreamRepo> streamRepoProvider,
      Provider<SchedulersProvider> providerProvider,
      Provider<GlobalSubscriptionManager> globManagerProvider,
      Provider<SimpleUserWrapper> isSimpleUserProvider) {
    // Each provider is checked for null only when assertions are enabled, so in a normal run a
    // missing provider shows up later as a NullPointerException in get().
    assert streamRepoProvider != null;
    this.streamRepoProvider = streamRepoProvider;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert globManagerProvider != null;
    this.globManagerProvider = globManagerProvider;
    assert isSimpleUserProvider != null;
    this.isSimpleUserProvider = isSimpleUserProvider;
  }

  @Override
  public StreamListInteractorImpl get() {
    // Nothing is cached here: a second get() builds another interactor and asks every provider
    // again.
    return new StreamListInteractorImpl(
        streamRepoProvider.get(),
        providerProvider.get(),
        globManagerProvider.get(),
        isSimpleUserProvider.get());
  }

  public static Factory<StreamListInteractorImpl> create(
      Provider<StreamRepo> streamRepoProvider,
      Provider<SchedulersProvider> providerProvider,
      Provider<GlobalSubscriptionManager> globManagerProvider,
      Provider<SimpleUserWrapper> isSimpleUserProvider) {
    return new StreamListInteractorImpl_Factory(
        streamRepoProvider, providerProvider, globManagerProvider, isSimpleUserProvider);
  }
}
