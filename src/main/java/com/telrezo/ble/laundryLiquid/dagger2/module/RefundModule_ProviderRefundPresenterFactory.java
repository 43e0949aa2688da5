package com.telrezo.ble.laundryLiquid.dagger2.module;

import com.telrezo.ble.laundryLiquid.mvp.model.IRecordManager;
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.RefundPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefundModule_ProviderRefundPresenterFactory implements Factory<RefundPresenter> {
  @Override
  public RefundPresenter get() {
    return null;
  }

  /**
   * recordManager is passed through unchecked; only the module's returned presenter is checked,
   * and null raises NullPointerException with this message.
   */
  public static RefundPresenter provideRefundPresenter(RefundModule instance, IRecordManager recordManager) {
    return Preconditions.checkNotNull(instance.provideRefundPresenter(recordManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
