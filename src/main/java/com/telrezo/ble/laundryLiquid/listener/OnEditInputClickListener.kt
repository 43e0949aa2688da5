package com.telrezo.ble.laundryLiquid.listener

/**
 * Two calls per edit: a click on position, then a confirm carrying newInput.
 */
interface OnEditInputClickListener {
  fun onEditInputClick(position: Int)
  fun onEditInputConfirm(position: Int, newInput: String)
}
