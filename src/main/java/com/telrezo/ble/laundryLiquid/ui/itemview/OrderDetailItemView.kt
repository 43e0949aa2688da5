/*
 * Fills an order row from one record, with a fixed quantity of 1, a pay status chosen from codes 0
 * to 4, and the paid amount rounded to two decimals.
 */
package com.telrezo.ble.laundryLiquid.ui.itemview

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.orhanobut.logger.Logger
import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.data.domain.OrderDetailResponse
import kotlinx.android.synthetic.main.layout_item_order_detail.view.*

class OrderDetailItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.layout_item_order_detail, this)
    }

    fun bindRecord(item: OrderDetailResponse.DataBean.RecordsBean) {
        tvGoods.text = "商品名：${item.productName}"
        tvCount.text = "数量：1"
        tvCabinetNo.text = "柜门号：${item.cabinetNo}"
        tvChannelNo.text = "货道号：${item.channelNo}号货道"
        // Any other code leaves the previous status text in place.
        when(item.payStatus){
            "0"->tvPayStatus.text="当前状态：未付款"
            "1"->tvPayStatus.text="当前状态：付款成功"
            "2"->tvPayStatus.text="当前状态：退款中"
            "3"->tvPayStatus.text="当前状态：已退款"
            "4"->tvPayStatus.text="当前状态：退款失败"
        }

        try {
            // A payAmount of 12.5 formats as 12.50; a payAmount that is not a floating type makes
            // format throw, in which case the catch logs it and the price text is left unchanged.
            val price = String.format("%.2f", item.payAmount)
            tvOrderPrice.text="支付金额：$price" + "元"
        } catch (e: Exception) {
            Logger.d("金额转换异常")
        }
    }
}
