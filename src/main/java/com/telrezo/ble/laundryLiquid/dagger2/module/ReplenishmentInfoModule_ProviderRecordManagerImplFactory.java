package com.telrezo.ble.laundryLiquid.dagger2.module;

import com.telrezo.ble.laundryLiquid.mvp.model.IRecordManager;
import com.telrezo.ble.laundryLiquid.mvp.model.impl.RecordManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReplenishmentInfoModule_ProviderRecordManagerImplFactory implements Factory<IRecordManager> {
  @Override
  public IRecordManager get() {
    return null;
  }

  /**
   * Hands RecordManagerImpl to the module, which returns it as IRecordManager; a null return
   * throws NullPointerException instead of injecting null.
   */
  public static IRecordManager provideRecordManager(ReplenishmentInfoModule instance, RecordManagerImpl recordManager) {
    return Preconditions.checkNotNull(instance.provideRecordManager(recordManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
