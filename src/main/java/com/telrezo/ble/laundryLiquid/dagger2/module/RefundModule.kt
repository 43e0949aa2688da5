/*
 * Supplies RefundComponent with an IRecordManager and a RefundPresenter built from it. Both
 * providers are unscoped, so every request creates new objects.
 */
package com.telrezo.ble.laundryLiquid.dagger2.module

import com.telrezo.ble.laundryLiquid.mvp.model.IRecordManager
import com.telrezo.ble.laundryLiquid.mvp.model.impl.RecordManagerImpl
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.RefundPresenter
import dagger.Module
import dagger.Provides

/**
 * ドキュメント：返金
 */
@Module
class RefundModule {

    /**
     * Calls the no-argument constructor directly rather than letting Dagger build
     * RecordManagerImpl.
     */
    @Provides
    fun provideRecordManager(): IRecordManager {
        return RecordManagerImpl()
    }

    @Provides
    fun provideRefundPresenter(manager: IRecordManager): RefundPresenter {
        return RefundPresenter(manager)
    }
}
