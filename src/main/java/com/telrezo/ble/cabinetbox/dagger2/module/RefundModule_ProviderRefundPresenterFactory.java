package com.telrezo.ble.cabinetbox.dagger2.module;

import com.telrezo.ble.cabinetbox.mvp.presenter.impl.RefundPresenter;

import dagger.internal.Factory;

/**
 * Provides the concrete RefundPresenter class, so consumers depend on that class, not an
 * interface.
 */
public final class RefundModule_ProviderRefundPresenterFactory implements Factory<RefundPresenter> {

}
