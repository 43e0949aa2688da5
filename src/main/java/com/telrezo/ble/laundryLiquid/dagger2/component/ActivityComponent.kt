/*
 * Builds an activity-scoped Dagger graph on top of AppComponent. getLifecycleProvider exposes the
 * LifecycleProvider held by LifecycleProviderModule, the one binding that dependent components can
 * inject from here.
 */
package com.telrezo.ble.laundryLiquid.dagger2.component

import com.example.baselibrary.injection.module.ActivityMoudle
import com.example.baselibrary.injection.scope.ActivityScope
import com.telrezo.ble.laundryLiquid.dagger2.module.LifecycleProviderModule
import com.trello.rxlifecycle2.LifecycleProvider
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [ActivityMoudle::class, LifecycleProviderModule::class])
interface ActivityComponent {
    fun getLifecycleProvider():LifecycleProvider<*>
}
