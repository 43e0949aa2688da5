/*
 * Row view for one sales record. The constructor inflates its layout straight into the view.
 * bindRecord then fills the order code, cabinet number, payment date, address, status and price
 * labels.
 */
package com.telrezo.ble.laundryLiquid.ui.itemview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import com.orhanobut.logger.Logger
import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.data.domain.SalesRecordResponse

class SalesRecordItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    init {
        // Using this as the root attaches the layout's children to this view, which is how
        // findViewById in bindRecord finds them.
        inflate(context, R.layout.layout_item_sales_record, this)
    }

    @SuppressLint("SetTextI18n")
    fun bindRecord(bean: SalesRecordResponse.DataBean.RecordsBean?) {
        // A null bean changes nothing, so the views keep whatever they showed before.
        if (bean==null)return
        findViewById<TextView>(R.id.tvOrderCode).text="订单号："+bean.orderCode
        findViewById<TextView>(R.id.tvCabinetNo).text="柜门编号："+bean.cabinetNo
        findViewById<TextView>(R.id.tvPayDate).text="创建时间："+bean.payDate
        findViewById<TextView>(R.id.tvCabinetAddress).text="设备地址："+(bean.cabinetAddress?:"未知")

        // Only statuses "0" and "1" set the status label; any other value leaves its previous
        // text.
        when(bean.orderStatus){
            "0"->{
                findViewById<TextView>(R.id.tvOrderStatus).text="当前状态：未付款"
            }
            "1"->{
                findViewById<TextView>(R.id.tvOrderStatus).text="当前状态：已付款"
            }
        }
        try {
            // Rounds to two decimals, e.g. 12.5 becomes "12.50". If formatting throws, only a log
            // line is written and the price label keeps its prior text.
            val s = String.format("%.2f", bean.orderPrice)
            findViewById<TextView>(R.id.tvOrderPrice).text="订单金额："+s+"元"
        }catch (e:Exception){
            Logger.d("金额转换异常")
        }
    }


}
