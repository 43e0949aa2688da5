/*
 * Supplies IRecordManager to Dagger for SalesRecordModule. It takes a RecordManagerImpl from its
 * provider and lets the module expose it as the interface.
 */
package com.telrezo.ble.cabinetbox.dagger2.module;

import com.telrezo.ble.cabinetbox.mvp.model.IRecordManager;
import com.telrezo.ble.cabinetbox.mvp.model.impl.RecordManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SalesRecordModule_ProviderIRecordManagerFactory implements Factory<IRecordManager> {
  private final SalesRecordModule module;

  private final Provider<RecordManagerImpl> recordManagerProvider;

  public SalesRecordModule_ProviderIRecordManagerFactory(SalesRecordModule module, Provider<RecordManagerImpl> recordManagerProvider) {
    this.module = module;
    this.recordManagerProvider = recordManagerProvider;
  }

  /**
   * Asks the provider for an implementation on every call before delegating to the static method.
   */
  @Override
  public IRecordManager get() {
    return provideRecordManager(module, recordManagerProvider.get());
  }

  /**
   * A null from the module throws NullPointerException with the given message, so a non-null value
   * is always returned.
   */
  public static IRecordManager provideRecordManager(SalesRecordModule instance, RecordManagerImpl recordManager) {
    return Preconditions.checkNotNull(instance.provideRecordManager(recordManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
