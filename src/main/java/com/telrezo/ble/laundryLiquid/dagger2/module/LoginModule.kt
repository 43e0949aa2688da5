/*
 * Exposes AccountManagerImpl as IAccountManager, with Dagger constructing the implementation.
 * LoginComponent, MineComponent and UpdatePwdComponent all include this module.
 */
package com.telrezo.ble.laundryLiquid.dagger2.module

import com.telrezo.ble.laundryLiquid.mvp.model.IAccountManager
import com.telrezo.ble.laundryLiquid.mvp.model.impl.AccountManagerImpl
import dagger.Module
import dagger.Provides

@Module
class LoginModule {

    @Provides
    fun provideAccountManager(manager: AccountManagerImpl): IAccountManager {
        return manager
    }

}
