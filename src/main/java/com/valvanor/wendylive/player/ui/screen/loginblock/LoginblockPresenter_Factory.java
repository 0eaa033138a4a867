/*
 * Creates a LoginblockPresenter by passing a Bus and a BackportActions from their providers to its
 * constructor. It then applies the members injector before returning the presenter. Every get
 * builds a fresh presenter and reads both providers again.
 */
package com.valvanor.wendylive.player.ui.screen.loginblock;

import com.github.norvorio.utils.bus.Bus;
import com.valvanor.wendylive.player.business.BackportActions;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/** A {@link Factory} for {@link LoginblockPresenter}. */
public final class LoginblockPresenter_Factory implements Factory<LoginblockPresenter> {
  private final MembersInjector<LoginblockPresenter> loginblockPresenterMembersInjector;
  private final Provider<Bus> busProvider;
  private final Provider<BackportActions> backportProvider;

  /**
   * Asserts check the three arguments only when assertions are enabled.
   */
  public LoginblockPresenter_Factory(
      MembersInjector<LoginblockPresenter> loginblockPresenterMembersInjector,
      Provider<Bus> busProvider,
      Provider<BackportActions> backportProvider) {
    assert loginblockPresenterMembersInjector != null;
    this.loginblockPresenterMembersInjector = loginblockPresenterMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert backportProvider != null;
    this.backportProvider = backportProvider;
  }

  @Override
  public LoginblockPresenter get() {
    // The Bus is fetched before BackportActions, following argument order. injectMembers returns
    // the same presenter once its setters have run.
    return MembersInjectors.injectMembers(
        loginblockPresenterMembersInjector, new LoginblockPresenter(busProvider.get(), backportProvider.get()));
  }

  /**
   * Static creator with the same three arguments as the constructor.
   */
  public static Factory<LoginblockPresenter> create(
      MembersInjector<LoginblockPresenter> loginblockPresenterMembersInjector,
      Provider<Bus> busProvider,
      Provider<BackportActions> backportProvider) {
    return new LoginblockPresenter_Factory(loginblockPresenterMembersInjector, busProvider, backportProvider);
  }
}
