/*
 * Returns the LifecycleProvider given at construction. Dagger cannot create this module itself, so
 * the component builder must receive an instance of it.
 */
package com.telrezo.ble.laundryLiquid.dagger2.module

import com.trello.rxlifecycle2.LifecycleProvider
import dagger.Module
import dagger.Provides

@Module
class LifecycleProviderModule(private val lifecycleProvider:LifecycleProvider<*>) {
    @Provides
    fun provideLifecycleProvider(): LifecycleProvider<*> {
        return lifecycleProvider
    }
}
