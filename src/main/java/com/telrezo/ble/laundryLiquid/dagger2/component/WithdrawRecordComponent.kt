/*
 * Injects WithdrawRecordFragment with SalesRecordModule, giving it IRecordManager as
 * RecordManagerImpl. The binding is unscoped, so reuse across injections depends on any scope
 * placed on RecordManagerImpl itself.
 */
package com.telrezo.ble.laundryLiquid.dagger2.component

import com.example.baselibrary.injection.scope.PerComponentScope
import com.telrezo.ble.laundryLiquid.dagger2.module.SalesRecordModule
import com.telrezo.ble.laundryLiquid.ui.fragment.WithdrawRecordFragment
import dagger.Component

@PerComponentScope
@Component(dependencies = [ActivityComponent::class], modules = [SalesRecordModule::class])
interface WithdrawRecordComponent {
    fun inject(fragment: WithdrawRecordFragment)
}
