/*
 * Supplies RefundPresenter to Dagger. It takes whatever IRecordManager its provider yields and
 * lets RefundModule build the presenter around it.
 */
package com.telrezo.ble.cabinetbox.dagger2.module;

import com.telrezo.ble.cabinetbox.mvp.model.IRecordManager;
import com.telrezo.ble.cabinetbox.mvp.presenter.impl.RefundPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RefundModule_ProviderRefundPresenterFactory implements Factory<RefundPresenter> {
  private final RefundModule module;

  private final Provider<IRecordManager> recordManagerProvider;

  public RefundModule_ProviderRefundPresenterFactory(RefundModule module, Provider<IRecordManager> recordManagerProvider) {
    this.module = module;
    this.recordManagerProvider = recordManagerProvider;
  }

  /**
   * Resolves the record manager on every call, so each presenter gets the provider's current
   * value.
   */
  @Override
  public RefundPresenter get() {
    return provideRefundPresenter(module, recordManagerProvider.get());
  }

  /**
   * A null from the module throws NullPointerException with the given message, so a non-null
   * presenter is always returned.
   */
  public static RefundPresenter provideRefundPresenter(RefundModule instance, IRecordManager recordManager) {
    return Preconditions.checkNotNull(instance.provideRefundPresenter(recordManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
