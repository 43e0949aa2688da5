/*
 * Maps IHomeManager to HomeManagerImpl. Dagger builds the implementation, and this provider only
 * hands it back under the interface type.
 */
package com.telrezo.ble.laundryLiquid.dagger2.module

import com.telrezo.ble.laundryLiquid.mvp.model.IHomeManager
import com.telrezo.ble.laundryLiquid.mvp.model.impl.HomeManagerImpl
import dagger.Module
import dagger.Provides

@Module
class HomeModule {

    @Provides
    fun provideHomeManager(manager: HomeManagerImpl): IHomeManager {
        return manager
    }

}
