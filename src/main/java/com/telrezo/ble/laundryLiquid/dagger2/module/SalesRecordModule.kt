/*
 * Binds IRecordManager to an injected RecordManagerImpl for SalesRecordComponent,
 * SalesDetailComponent, IncomeDetailComponent and WithdrawRecordComponent.
 */
package com.telrezo.ble.laundryLiquid.dagger2.module

import com.telrezo.ble.laundryLiquid.mvp.model.IRecordManager
import com.telrezo.ble.laundryLiquid.mvp.model.impl.RecordManagerImpl
import dagger.Module
import dagger.Provides

@Module
class SalesRecordModule {

    @Provides
    fun provideRecordManager(manager: RecordManagerImpl): IRecordManager {
        return manager
    }

}
