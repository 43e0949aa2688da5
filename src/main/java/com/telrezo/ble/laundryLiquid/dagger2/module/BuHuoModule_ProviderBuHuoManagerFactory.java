package com.telrezo.ble.laundryLiquid.dagger2.module;

import com.telrezo.ble.laundryLiquid.mvp.model.IBuHuoManager;
import com.telrezo.ble.laundryLiquid.mvp.model.impl.BuHuoManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuHuoModule_ProviderBuHuoManagerFactory implements Factory<IBuHuoManager> {
  @Override
  public IBuHuoManager get() {
    return null;
  }

  /**
   * Delegates to the module; a null result throws NullPointerException with the message below
   * instead of reaching consumers.
   */
  public static IBuHuoManager provideBuHuoManager(BuHuoModule instance, BuHuoManagerImpl buHuoManager) {
    return Preconditions.checkNotNull(instance.provideBuHuoManager(buHuoManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
