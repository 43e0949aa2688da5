/*
 * Declares a PopupWindow subclass that adds no behaviour of its own.
 */
package com.telrezo.ble.laundryLiquid.widght

import android.widget.PopupWindow

class ListPopupWindow : PopupWindow() {
}
