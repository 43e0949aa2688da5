/*
 * Injects SalesRecordActivity, with SalesRecordModule resolving IRecordManager to
 * RecordManagerImpl. LifecycleProvider comes from the ActivityComponent passed in when this
 * component is built.
 */
package com.telrezo.ble.laundryLiquid.dagger2.component

import com.example.baselibrary.injection.scope.PerComponentScope
import com.telrezo.ble.laundryLiquid.dagger2.module.SalesRecordModule
import com.telrezo.ble.laundryLiquid.ui.activity.SalesRecordActivity
import dagger.Component

@PerComponentScope
@Component(dependencies = [ActivityComponent::class], modules = [SalesRecordModule::class])
interface SalesRecordComponent {
    fun inject(activity: SalesRecordActivity)
}
