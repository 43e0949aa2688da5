/*
 * Injects WeiHuFragment through BuHuoModule, so IBuHuoManager resolves to BuHuoManagerImpl just as
 * in BuHuoComponent. LifecycleProvider comes from ActivityComponent.
 */
package com.telrezo.ble.laundryLiquid.dagger2.component

import com.example.baselibrary.injection.scope.PerComponentScope
import com.telrezo.ble.laundryLiquid.dagger2.module.BuHuoModule
import com.telrezo.ble.laundryLiquid.ui.fragment.WeiHuFragment
import dagger.Component

@PerComponentScope
@Component(dependencies = [ActivityComponent::class], modules = [BuHuoModule::class])
interface WeiHuComponent {
    fun inject(fragment: WeiHuFragment)
}
