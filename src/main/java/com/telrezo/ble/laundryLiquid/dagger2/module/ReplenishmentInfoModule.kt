/*
 * Binds IRecordManager to RecordManagerImpl for ReplenishmentInfoComponent. The same binding
 * appears in SalesRecordModule and SupplementaryElectricityInfoModule.
 */
package com.telrezo.ble.laundryLiquid.dagger2.module

import com.telrezo.ble.laundryLiquid.mvp.model.IRecordManager
import com.telrezo.ble.laundryLiquid.mvp.model.impl.RecordManagerImpl
import dagger.Module
import dagger.Provides

@Module
class ReplenishmentInfoModule {

    @Provides
    fun provideRecordManager(manager: RecordManagerImpl): IRecordManager {
        return manager
    }

}
