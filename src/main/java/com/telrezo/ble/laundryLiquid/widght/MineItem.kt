/*
 * Builds a row by inflating layout_mine_item into this RelativeLayout. It then applies an icon and
 * a label from the mineItemIcon and mineItemContent XML attributes, if they are set. The shorter
 * constructors chain to the three-argument one, so inflation happens whichever constructor is
 * used.
 */
package com.telrezo.ble.laundryLiquid.widght

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.telrezo.ble.laundryLiquid.R
import kotlinx.android.synthetic.main.layout_mine_item.view.*

class MineItem : RelativeLayout {

    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.layout_mine_item, this)

        // The array is recycled as soon as it has been read. An unset attribute comes back null
        // and leaves the layout's own icon or text in place.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.mineItemView)
        val icon = typedArray.getDrawable(R.styleable.mineItemView_mineItemIcon)
        val content = typedArray.getString(R.styleable.mineItemView_mineItemContent)
        typedArray.recycle()

        if (icon != null) {
            ivIcon.setImageDrawable(icon)
        }
        if (content != null) {
            tvContent.setText(content)
        }
    }

}
