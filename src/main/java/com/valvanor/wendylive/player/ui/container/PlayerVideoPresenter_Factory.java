/*
 * Makes a PlayerVideoPresenter in two steps. It first constructs the presenter with a Bus from its
 * provider, then runs the members injector on it so its setters receive their dependencies before
 * it is returned. Each get yields a new presenter.
 */
package com.valvanor.wendylive.player.ui.container;

import com.github.norvorio.utils.bus.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/** A {@link Factory} for {@link PlayerVideoPresenter}. */
public final class PlayerVideoPresenter_Factory implements Factory<PlayerVideoPresenter> {
  private final MembersInjector<PlayerVideoPresenter> playerVideoPresenterMembersInjector;
  private final Provider<Bus> busProvider;

  public PlayerVideoPresenter_Factory(
      MembersInjector<PlayerVideoPresenter> playerVideoPresenterMembersInjector,
      Provider<Bus> busProvider) {
    assert playerVideoPresenterMembersInjector != null;
    this.playerVideoPresenterMembersInjector = playerVideoPresenterMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public PlayerVideoPresenter get() {
    // MembersInjectors.injectMembers applies the injector and returns the same instance, so get
    // only hands out a presenter whose members are already injected.
    return MembersInjectors.injectMembers(
        playerVideoPresenterMembersInjector, new PlayerVideoPresenter(busProvider.get()));
  }

  /**
   * Static creator with the same arguments as the constructor.
   */
  public static Factory<PlayerVideoPresenter> create(
      MembersInjector<PlayerVideoPresenter> playerVideoPresenterMembersInjector,
      Provider<Bus> busProvider) {
    return new PlayerVideoPresenter_Factory(playerVideoPresenterMembersInjector, busProvider);
  }
}
