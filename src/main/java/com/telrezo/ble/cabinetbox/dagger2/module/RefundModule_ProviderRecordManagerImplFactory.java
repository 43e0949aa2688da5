/*
 * Supplies IRecordManager to Dagger through RefundModule alone; the module builds the value with
 * no injected arguments.
 */
package com.telrezo.ble.cabinetbox.dagger2.module;

import com.telrezo.ble.cabinetbox.mvp.model.IRecordManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefundModule_ProviderRecordManagerImplFactory implements Factory<IRecordManager> {
  private final RefundModule module;

  public RefundModule_ProviderRecordManagerImplFactory(RefundModule module) {
    this.module = module;
  }

  @Override
  public IRecordManager get() {
    return provideRecordManager(module);
  }

  /**
   * If the module yields null, checkNotNull throws NullPointerException with the given message.
   */
  public static IRecordManager provideRecordManager(RefundModule instance) {
    return Preconditions.checkNotNull(instance.provideRecordManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
