/*
 * Shows one channel row with its number, product name and current count, and lets the plus and
 * minus buttons change that count in place on the bean. Each press writes to the shared DataBean
 * and then calls notifyDataSetChanged on the adapter, which rebinds the rows so the count text is
 * refreshed from the bean rather than set here. bindView reattaches both listeners on every bind,
 * so they act on the item bound last.
 */
package com.telrezo.ble.laundryLiquid.ui.itemview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.data.domain.ContainerInfoRespose
import com.telrezo.ble.laundryLiquid.onViewClick
import com.telrezo.ble.laundryLiquid.ui.adapter.BuHuoAdapter

class BuHuoItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.layout_item_view_buhuo, this)
    }


    // The count only toggles between 0 and 1.
    private fun increaseNum(bean:ContainerInfoRespose.DataBean,adapter:BuHuoAdapter) {
        // Traced: 0 becomes 1, 1 stays 1, and 5 is clamped to 1.
        if (bean.currentNum <= 0) {
            bean.currentNum++
        }
        if (bean.currentNum >=1 ) {
            bean.currentNum = 1
        }
        adapter.notifyDataSetChanged()
    }

    private fun reduceNum(bean:ContainerInfoRespose.DataBean,adapter:BuHuoAdapter) {
        // Traced: 1 becomes 0, 2 becomes 1, and a negative count is reset to 0.
        if (bean.currentNum <= 0){
            bean.currentNum=0
        }
        if (bean.currentNum >=1 ) {
            bean.currentNum--
        }
        adapter.notifyDataSetChanged()
    }

    fun bindView(item: ContainerInfoRespose.DataBean, buHuoAdapter: BuHuoAdapter) {
        val tvProductNum= findViewById<TextView>(R.id.tvProductNum)
        tvProductNum.setText("货道"+item.channelNo)

        val tvProductName= findViewById<TextView>(R.id.tvProductName)
        tvProductName.setText(item.productName)

        val tvCount= findViewById<TextView>(R.id.tvCount)
        tvCount.setText("${item.currentNum}")

        val ibAdd=findViewById<ImageButton>(R.id.ibAdd)
        ibAdd.onViewClick {
            increaseNum(item,buHuoAdapter)
        }

        val ibMinus=findViewById<ImageButton>(R.id.ibMinus)
        ibMinus.onViewClick {
            reduceNum(item,buHuoAdapter)
        }


    }

}
