/*
 * Injects MineFragment with LoginModule, so IAccountManager resolves to AccountManagerImpl as in
 * LoginComponent and UpdatePwdComponent. LifecycleProvider comes from ActivityComponent.
 */
package com.telrezo.ble.laundryLiquid.dagger2.component

import com.example.baselibrary.injection.scope.PerComponentScope
import com.telrezo.ble.laundryLiquid.dagger2.module.LoginModule
import com.telrezo.ble.laundryLiquid.ui.fragment.MineFragment
import dagger.Component

@PerComponentScope
@Component(dependencies = [ActivityComponent::class], modules = [LoginModule::class])
interface MineComponent {
    fun inject(fragment: MineFragment)
}
