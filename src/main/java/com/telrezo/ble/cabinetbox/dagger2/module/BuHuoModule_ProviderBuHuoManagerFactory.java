/*
 * Supplies IBuHuoManager to Dagger. It pairs a BuHuoModule with a provider of BuHuoManagerImpl and
 * lets the module decide what to return for that implementation.
 */
package com.telrezo.ble.cabinetbox.dagger2.module;

import com.telrezo.ble.cabinetbox.mvp.model.IBuHuoManager;
import com.telrezo.ble.cabinetbox.mvp.model.impl.BuHuoManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * <p>Title: BuHuoModule_ProviderBuHuoManagerFactory</p>
 */
public final class BuHuoModule_ProviderBuHuoManagerFactory implements Factory<IBuHuoManager> {
  private final BuHuoModule module;

  private final Provider<BuHuoManagerImpl> buHuoManagerProvider;

  public BuHuoModule_ProviderBuHuoManagerFactory(BuHuoModule module, Provider<BuHuoManagerImpl> buHuoManagerProvider) {
    this.module = module;
    this.buHuoManagerProvider = buHuoManagerProvider;
  }

  /**
   * Asks the provider for an implementation on every call, then hands it to the static method.
   */
  @Override
  public IBuHuoManager get() {
    return provideBuHuoManager(module, buHuoManagerProvider.get());
  }

  /**
   * A null from the module throws NullPointerException with the given message, so a non-null value
   * is always returned.
   */
  public static IBuHuoManager provideBuHuoManager(BuHuoModule instance, BuHuoManagerImpl buHuoManager) {
    return Preconditions.checkNotNull(instance.provideBuHuoManager(buHuoManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
