/*
 * Injects LoginActivity with LoginModule, which binds IAccountManager to AccountManagerImpl.
 * MineComponent and UpdatePwdComponent reuse the same module.
 */
package com.telrezo.ble.laundryLiquid.dagger2.component

import com.example.baselibrary.injection.scope.PerComponentScope
import com.telrezo.ble.laundryLiquid.dagger2.module.LoginModule
import com.telrezo.ble.laundryLiquid.ui.activity.LoginActivity
import dagger.Component

@PerComponentScope
@Component(dependencies = [ActivityComponent::class], modules = [LoginModule::class])
interface LoginComponent {
    fun inject(accountActivity: LoginActivity)
}
