package com.telrezo.ble.laundryLiquid.listener

import android.view.View

/**
 * The agree and the refuse button of the refund row at position.
 */
interface OnRefundClickListener {
  fun onAgreeClick(position: Int, view: View)
  fun onRefuseClick(position: Int, view: View)
}
