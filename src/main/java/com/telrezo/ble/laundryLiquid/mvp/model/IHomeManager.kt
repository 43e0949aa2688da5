/*
 * Declares a single sales query that returns nothing and is bound to a caller's lifecycle.
 */
package com.telrezo.ble.laundryLiquid.mvp.model

import com.trello.rxlifecycle2.LifecycleProvider

interface IHomeManager {
  fun getSales(lifecycleProvider: LifecycleProvider<*>)
}
