/*
 * Injects both RefundReviewFragment and RefundRecordFragment from one component. RefundModule
 * supplies IRecordManager and RefundPresenter, and neither provider is scoped, so each injection
 * gets fresh instances.
 */
package com.telrezo.ble.laundryLiquid.dagger2.component

import com.example.baselibrary.injection.scope.PerComponentScope
import com.telrezo.ble.laundryLiquid.dagger2.module.RefundModule
import com.telrezo.ble.laundryLiquid.ui.fragment.RefundRecordFragment
import com.telrezo.ble.laundryLiquid.ui.fragment.RefundReviewFragment
import dagger.Component

/**
 * ドキュメント：返金
 */
@PerComponentScope
@Component(dependencies = [ActivityComponent::class], modules = [RefundModule::class])
interface RefundComponent {
    fun inject(fragment: RefundReviewFragment)
    fun inject(fragment: RefundRecordFragment)
}
