/*
 * Injects IncomeDetailFragment through SalesRecordModule, which binds IRecordManager to
 * RecordManagerImpl. SalesRecordComponent and WithdrawRecordComponent share the same binding.
 */
package com.telrezo.ble.laundryLiquid.dagger2.component

import com.example.baselibrary.injection.scope.PerComponentScope
import com.telrezo.ble.laundryLiquid.dagger2.module.SalesRecordModule
import com.telrezo.ble.laundryLiquid.ui.fragment.IncomeDetailFragment
import dagger.Component

@PerComponentScope
@Component(dependencies = [ActivityComponent::class], modules = [SalesRecordModule::class])
interface IncomeDetailComponent {
    fun inject(fragment: IncomeDetailFragment)
}
