/*
 * Binds the IBuHuoManager interface to BuHuoManagerImpl by returning the instance Dagger
 * constructs, so callers depend only on the interface.
 */
package com.telrezo.ble.laundryLiquid.dagger2.module

import com.telrezo.ble.laundryLiquid.mvp.model.IBuHuoManager
import com.telrezo.ble.laundryLiquid.mvp.model.impl.BuHuoManagerImpl
import dagger.Module
import dagger.Provides

@Module
class BuHuoModule {

    @Provides
    fun provideBuHuoManager(manager: BuHuoManagerImpl): IBuHuoManager {
        return manager
    }
}
