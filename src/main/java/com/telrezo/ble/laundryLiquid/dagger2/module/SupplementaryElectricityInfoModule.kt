/*
 * Binds IRecordManager to a Dagger-built RecordManagerImpl for
 * SupplementaryElectricityInfoComponent. The provider returns its argument unchanged.
 */
package com.telrezo.ble.laundryLiquid.dagger2.module

import com.telrezo.ble.laundryLiquid.mvp.model.IRecordManager
import com.telrezo.ble.laundryLiquid.mvp.model.impl.RecordManagerImpl
import dagger.Module
import dagger.Provides

@Module
class SupplementaryElectricityInfoModule {

    @Provides
    fun provideRecordManager(manager: RecordManagerImpl): IRecordManager {
        return manager
    }

}
