package com.telrezo.ble.laundryLiquid.listener

import android.view.View

/**
 * A refund uses two calls for the same position: a click, then a confirm.
 */
interface OnRefundClickListener {
  fun onRefundClick(position: Int, view: View)
  fun onRefundConfirm(position: Int, view: View)
}
