package com.telrezo.ble.laundryLiquid.listener

/**
 * Cancel, or confirm carrying newInput, from the input dialog opened for position.
 */
interface OnEditInputClickListener {
  fun onEditInputCancel(position: Int)
  fun onEditInputConfirm(position: Int, newInput: String)
}
