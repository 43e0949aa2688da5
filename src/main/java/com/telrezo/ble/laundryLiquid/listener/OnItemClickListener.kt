/*
 * Callback reporting a click on the item at position, with its view.
 */
package com.telrezo.ble.laundryLiquid.listener

import android.view.View

interface OnItemClickListener {
  fun onItemClick(position: Int, view: View)
}
