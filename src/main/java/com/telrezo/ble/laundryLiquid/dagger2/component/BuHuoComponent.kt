/*
 * Injects BuHuoFragment, with BuHuoModule binding IBuHuoManager to BuHuoManagerImpl.
 * LifecycleProvider is reachable only through the getter that ActivityComponent exposes.
 */
package com.telrezo.ble.laundryLiquid.dagger2.component

import com.example.baselibrary.injection.scope.PerComponentScope
import com.telrezo.ble.laundryLiquid.dagger2.module.BuHuoModule
import com.telrezo.ble.laundryLiquid.ui.fragment.BuHuoFragment
import dagger.Component

@PerComponentScope
@Component(dependencies = [ActivityComponent::class], modules = [BuHuoModule::class])
interface BuHuoComponent {
    fun inject(fragment: BuHuoFragment)
}
