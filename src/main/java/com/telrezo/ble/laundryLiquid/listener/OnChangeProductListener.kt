/*
 * Callback reporting a product change at a position, with its view.
 */
package com.telrezo.ble.laundryLiquid.listener

import android.view.View

interface OnChangeProductListener {
  fun onProductChanged(position: Int, view: View)
}
