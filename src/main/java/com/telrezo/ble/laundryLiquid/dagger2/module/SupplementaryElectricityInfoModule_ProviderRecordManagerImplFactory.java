package com.telrezo.ble.laundryLiquid.dagger2.module;

import com.telrezo.ble.laundryLiquid.mvp.model.IRecordManager;
import com.telrezo.ble.laundryLiquid.mvp.model.impl.RecordManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupplementaryElectricityInfoModule_ProviderRecordManagerImplFactory implements Factory<IRecordManager> {
  @Override
  public IRecordManager get() {
    return null;
  }

  /**
   * The module maps RecordManagerImpl to IRecordManager; checkNotNull turns a null result into
   * NullPointerException carrying the message below.
   */
  public static IRecordManager provideRecordManager(SupplementaryElectricityInfoModule instance,
      RecordManagerImpl recordManager) {
    return Preconditions.checkNotNull(instance.provideRecordManager(recordManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
