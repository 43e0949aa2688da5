/*
 * Injects ReplenishmentInfoFragment. ReplenishmentInfoModule binds IRecordManager to
 * RecordManagerImpl, which Dagger must build through an Inject-annotated constructor for this
 * graph to compile.
 */
package com.telrezo.ble.laundryLiquid.dagger2.component

import com.example.baselibrary.injection.scope.PerComponentScope
import com.telrezo.ble.laundryLiquid.dagger2.module.ReplenishmentInfoModule
import com.telrezo.ble.laundryLiquid.ui.fragment.ReplenishmentInfoFragment
import dagger.Component

@PerComponentScope
@Component(dependencies = [ActivityComponent::class], modules = [ReplenishmentInfoModule::class])
interface ReplenishmentInfoComponent {
    fun inject(fragment: ReplenishmentInfoFragment)
}
