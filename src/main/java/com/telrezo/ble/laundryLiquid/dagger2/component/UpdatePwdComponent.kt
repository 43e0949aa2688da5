/*
 * Injects UpdatePwdFragment with LoginModule, sharing the IAccountManager-to-AccountManagerImpl
 * binding used by LoginComponent and MineComponent. It requires an ActivityComponent when built.
 */
package com.telrezo.ble.laundryLiquid.dagger2.component

import com.example.baselibrary.injection.scope.PerComponentScope
import com.telrezo.ble.laundryLiquid.dagger2.module.LoginModule
import com.telrezo.ble.laundryLiquid.ui.fragment.UpdatePwdFragment
import dagger.Component

@PerComponentScope
@Component(dependencies = [ActivityComponent::class], modules = [LoginModule::class])
interface UpdatePwdComponent {
    fun inject(fragment: UpdatePwdFragment)
}
