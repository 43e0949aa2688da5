/*
 * Declares a Dagger module with no providers, so it contributes no bindings.
 */
package com.telrezo.ble.laundryLiquid.dagger2.module

import dagger.Module

@Module
class WeiHuModule
