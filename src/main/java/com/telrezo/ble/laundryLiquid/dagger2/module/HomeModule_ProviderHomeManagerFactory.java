package com.telrezo.ble.laundryLiquid.dagger2.module;

import com.telrezo.ble.laundryLiquid.mvp.model.IHomeManager;
import com.telrezo.ble.laundryLiquid.mvp.model.impl.HomeManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProviderHomeManagerFactory implements Factory<IHomeManager> {
  @Override
  public IHomeManager get() {
    return null;
  }

  /**
   * The module's result must be non-null, or checkNotNull throws NullPointerException here with
   * this message.
   */
  public static IHomeManager provideHomeManager(HomeModule instance, HomeManagerImpl iHomeManager) {
    return Preconditions.checkNotNull(instance.provideHomeManager(iHomeManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
