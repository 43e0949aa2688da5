/*
 * Singleton-scoped root Dagger component built from AppMoudle; it declares no provision methods.
 */
package com.telrezo.ble.laundryLiquid.dagger2.component

import com.example.baselibrary.injection.module.AppMoudle
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AppMoudle::class])
interface AppComponent
