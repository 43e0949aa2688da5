/*
 * Supplies LifecycleProvider to Dagger using only the LifecycleProviderModule, with no other
 * dependency to resolve.
 */
package com.telrezo.ble.cabinetbox.dagger2.module;

import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * <p>Title: LifecycleProviderModule_ProvideLifecycleProviderFactory</p>
 *
 */
public final class LifecycleProviderModule_ProvideLifecycleProviderFactory implements Factory<LifecycleProvider<?>> {
  private final LifecycleProviderModule module;

  public LifecycleProviderModule_ProvideLifecycleProviderFactory(LifecycleProviderModule module) {
    this.module = module;
  }

  @Override
  public LifecycleProvider<?> get() {
    return provideLifecycleProvider(module);
  }

  /**
   * Calls the module each time. If the module yields null, checkNotNull throws
   * NullPointerException with the given message instead of passing null on.
   */
  public static LifecycleProvider<?> provideLifecycleProvider(LifecycleProviderModule instance) {
    return Preconditions.checkNotNull(instance.provideLifecycleProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
