/*
 * Row view for one withdrawal record. The constructor inflates its layout into the view.
 * bindRecord maps the record's status to a label, a state icon and an optional failure reason, and
 * maps the payout way to a label. It then writes the withdrawal number, amount, applicant and
 * completion time, each replacing its label's text on every call.
 */
package com.telrezo.ble.laundryLiquid.ui.itemview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.data.domain.WithdrawRecordResponse

class WithdrawListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context,R.layout.withdraw_record_list_item_view, this)

    }

    @SuppressLint("SetTextI18n")
    fun bindRecord(item: WithdrawRecordResponse.DataBean.RecordsBean) {
        // "0" and "1" share the success icon; only "2" sets and reveals the failure reason, hidden
        // first so a reused row keeps none. Any other status changes neither text nor icon.
        findViewById<TextView>(R.id.tvErrorMsg).visibility = View.GONE
        when (item.extractStatus) {
            "0"->{
                findViewById<TextView>(R.id.tvOrderState).text="状态：已申请"
                findViewById<ImageView>(R.id.ivState).setImageResource(R.mipmap.icon_order_state_success)
            }
            "1"->{
                findViewById<TextView>(R.id.tvOrderState).text="状态：提取成功"
                findViewById<ImageView>(R.id.ivState).setImageResource(R.mipmap.icon_order_state_success)

            }
            "2"->{
                findViewById<TextView>(R.id.tvOrderState).text="状态：提取失败"
                // The reason is appended as is, so a null reason shows as "null".
                findViewById<TextView>(R.id.tvErrorMsg).text="失败原因："+item.extractFailReason
                findViewById<TextView>(R.id.tvErrorMsg).visibility= View.VISIBLE
                findViewById<ImageView>(R.id.ivState).setImageResource(R.mipmap.icon_order_state_error)

            }
        }
        // This label is made visible on every bind, whatever visibility the layout gives it.
        findViewById<TextView>(R.id.tvPayStatus).visibility=View.VISIBLE
        // Only "1" and "2" get a named method; any other value, null included, falls to the
        // generic label.
        val way = when (item.extractWay) {
            "1" -> "提取方式：微信"
            "2" -> "提取方式：支付宝"
            else -> "提取方式：其他途径"
        }
        findViewById<TextView>(R.id.tvPayStatus).text=way
        // Only the withdrawal number has a placeholder for null. The amount, applicant and date
        // are joined in unformatted, so a null among them appears as "null", and an amount such as
        // "100" shows exactly as "100元".
        findViewById<TextView>(R.id.tvOrderId).text="提现单号："+(item.orgNo?:"暂无单号")
        findViewById<TextView>(R.id.tvTotalTime).text="提现金额："+item.extractMoney+"元"
        findViewById<TextView>(R.id.tv_title).text="提取申请人："+item.extractPerName
        findViewById<TextView>(R.id.tv_content).text="提现完成时间："+item.extractDate

    }


}
