/*
 * Builds a CommentActionInteractorGuestImpl whose only dependency is a Bus, taken from the stored
 * provider each time get() runs; create() is the static entry that wraps the constructor.
 */
package com.valvanor.wendylive.player.business.chat;

import com.github.norvorio.utils.bus.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentActionInteractorGuestImpl_Factory implements Factory<CommentActionInteractorGuestImpl> {
  private final Provider<Bus> busProvider;

  public CommentActionInteractorGuestImpl_Factory(Provider<Bus> busProvider) {
    // The null check runs only when assertions are enabled; otherwise a null provider is kept and
    // fails at the first get().
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public CommentActionInteractorGuestImpl get() {
    return new CommentActionInteractorGuestImpl(
        busProvider.get());
  }

  public static Factory<CommentActionInteractorGuestImpl> create(Provider<Bus> busProvider) {
    return new CommentActionInteractorGuestImpl_Factory(busProvider);
  }
}
