package com.telrezo.ble.laundryLiquid.dagger2.component

import com.example.baselibrary.injection.scope.PerComponentScope
import com.telrezo.ble.laundryLiquid.dagger2.module.SalesRecordModule
import com.telrezo.ble.laundryLiquid.ui.fragment.OrderDetailFragment
import dagger.Component

@PerComponentScope
@Component(dependencies = [ActivityComponent::class], modules = [SalesRecordModule::class])
interface SalesDetailComponent {
    /**
     * Injects OrderDetailFragment (the sales detail of one order); IRecordManager comes from
     * SalesRecordModule.
     */
    fun inject(fragment: OrderDetailFragment)
}
