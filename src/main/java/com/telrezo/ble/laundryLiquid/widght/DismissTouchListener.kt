/*
 * Closes the given popup on any touch and returns false, so the touched view still handles the
 * event.
 */
package com.telrezo.ble.laundryLiquid.widght

import android.view.MotionEvent
import android.view.View

internal class DismissTouchListener(private val popupWindow: ListPopupWindow) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        popupWindow.dismiss()
        return false
    }
}
