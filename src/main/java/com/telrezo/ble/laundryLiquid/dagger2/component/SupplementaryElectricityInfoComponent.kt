/*
 * Injects SupplementaryElectricityInfoFragment. Its module binds IRecordManager to
 * RecordManagerImpl exactly as SalesRecordModule and ReplenishmentInfoModule do, so the fragment
 * works against the same manager type.
 */
package com.telrezo.ble.laundryLiquid.dagger2.component

import com.example.baselibrary.injection.scope.PerComponentScope
import com.telrezo.ble.laundryLiquid.dagger2.module.SupplementaryElectricityInfoModule
import com.telrezo.ble.laundryLiquid.ui.fragment.SupplementaryElectricityInfoFragment
import dagger.Component

@PerComponentScope
@Component(dependencies = [ActivityComponent::class], modules = [SupplementaryElectricityInfoModule::class])
interface SupplementaryElectricityInfoComponent {
    fun inject(fragment: SupplementaryElectricityInfoFragment)
}
