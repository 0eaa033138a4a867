/*
 * Creates a new StreamRoomPresenter on each get() by calling its no-argument constructor and then
 * running the supplied MembersInjector on the object. The presenter is therefore fully populated
 * before any caller receives it.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class StreamRoomPresenter_Factory implements Factory<StreamRoomPresenter> {
  private final MembersInjector<StreamRoomPresenter> streamRoomPresenterMembersInjector;

  public StreamRoomPresenter_Factory(
      MembersInjector<StreamRoomPresenter> streamRoomPresenterMembersInjector) {
    assert streamRoomPresenterMembersInjector != null;
    this.streamRoomPresenterMembersInjector = streamRoomPresenterMembersInjector;
  }

  @Override
  public StreamRoomPresenter get() {
    // Setters run only after the constructor has returned, so the presenter's constructor cannot
    // rely on the injected dependencies.
    return MembersInjectors.injectMembers(
        streamRoomPresenterMembersInjector, new StreamRoomPresenter());
  }

  public static Factory<StreamRoomPresenter> create(
      MembersInjector<StreamRoomPresenter> streamRoomPresenterMembersInjector) {
    return new StreamRoomPresenter_Factory(streamRoomPresenterMembersInjector);
  }
}
