/*
 * Supplies IRecordManager to Dagger for ReplenishmentInfoModule. It takes a RecordManagerImpl from
 * its provider and lets the module expose it as the interface.
 */
package com.telrezo.ble.cabinetbox.dagger2.module;

import com.telrezo.ble.cabinetbox.mvp.model.IRecordManager;
import com.telrezo.ble.cabinetbox.mvp.model.impl.RecordManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReplenishmentInfoModule_ProviderRecordManagerImplFactory implements Factory<IRecordManager> {
  private final ReplenishmentInfoModule module;

  private final Provider<RecordManagerImpl> recordManagerProvider;

  public ReplenishmentInfoModule_ProviderRecordManagerImplFactory(ReplenishmentInfoModule module, Provider<RecordManagerImpl> recordManagerProvider) {
    this.module = module;
    this.recordManagerProvider = recordManagerProvider;
  }

  /**
   * Asks the provider for a RecordManagerImpl on every call, then delegates to the static method
   * below.
   */
  @Override
  public IRecordManager get() {
    return provideRecordManager(module, recordManagerProvider.get());
  }

  /**
   * A null from the module throws NullPointerException with the given message, so a non-null value
   * is always returned.
   */
  public static IRecordManager provideRecordManager(ReplenishmentInfoModule instance, RecordManagerImpl recordManager) {
    return Preconditions.checkNotNull(instance.provideRecordManager(recordManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
