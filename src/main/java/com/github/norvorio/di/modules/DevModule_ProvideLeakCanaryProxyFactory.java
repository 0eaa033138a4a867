/*
 * Factory for the leak-tracking proxy; since it holds no state one shared INSTANCE serves all
 * callers, and get skips the null check because the binding is nullable.
 */
package com.github.norvorio.di.modules;

import android.support.annotation.Nullable;

import com.github.norvorio.dev.LeakCanaryProxy;

import dagger.internal.Factory;

/** A {@link Factory} for {@code DevModule.provideLeakCanaryProxy}. */
public final class DevModule_ProvideLeakCanaryProxyFactory implements Factory<LeakCanaryProxy> {
  private static final DevModule_ProvideLeakCanaryProxyFactory INSTANCE = new DevModule_ProvideLeakCanaryProxyFactory();

  @Override
  @Nullable
  public LeakCanaryProxy get() {
    return DevModule.provideLeakCanaryProxy();
  }

  public static Factory<LeakCanaryProxy> create() {
    return INSTANCE;
  }
}
