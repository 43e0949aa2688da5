/*
 * Injects HomeFragment, with HomeModule binding IHomeManager to HomeManagerImpl. Building it
 * requires an ActivityComponent instance, which supplies the LifecycleProvider binding.
 */
package com.telrezo.ble.laundryLiquid.dagger2.component

import com.example.baselibrary.injection.scope.PerComponentScope
import com.telrezo.ble.laundryLiquid.dagger2.module.HomeModule
import com.telrezo.ble.laundryLiquid.ui.fragment.HomeFragment
import dagger.Component

@PerComponentScope
@Component(dependencies = [ActivityComponent::class], modules = [HomeModule::class])
interface HomeComponent {
    fun inject(fragment: HomeFragment)
}
