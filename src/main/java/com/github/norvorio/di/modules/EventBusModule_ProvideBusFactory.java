/*
 * Hands out the module's Bus through the Factory interface: get calls provideBus, which builds a
 * new Bus each time, and throws NullPointerException on null; sharing one bus relies on the scope,
 * not on this class.
 */
package com.github.norvorio.di.modules;

import com.github.norvorio.utils.bus.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** A {@link Factory} for {@code EventBusModule.provideBus}. */
public final class EventBusModule_ProvideBusFactory implements Factory<Bus> {
  private final EventBusModule module;

  public EventBusModule_ProvideBusFactory(EventBusModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Bus get() {
    return Preconditions.checkNotNull(
        module.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Bus> create(EventBusModule module) {
    return new EventBusModule_ProvideBusFactory(module);
  }
}
