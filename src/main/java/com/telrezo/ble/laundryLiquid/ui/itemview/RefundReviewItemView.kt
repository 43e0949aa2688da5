/*
 * Renders one refund record for review, using the same layout as the read-only record row.
 * bindRecord fills the text fields first, then the status code chooses the label, colour, button
 * visibility and whether the refusal reason appears. Both buttons are shown only for code "0",
 * which waits for review. Every branch sets both buttons' visibility explicitly, so a recycled row
 * always matches its current record rather than an earlier one. No click handling is attached
 * here; this view only shows or hides the buttons.
 */
package com.telrezo.ble.laundryLiquid.ui.itemview

import android.content.Context
import android.support.v7.widget.AppCompatButton
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.orhanobut.logger.Logger
import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.data.domain.RefundReviewResponse
import kotlinx.android.synthetic.main.layout_item_view_refund.view.*

class RefundReviewItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        // This must run before bindRecord, because the synthetic properties and the findViewById
        // lookups there need the inflated children.
        View.inflate(context, com.telrezo.ble.laundryLiquid.R.layout.layout_item_view_refund, this)
    }

    // Unlike the record row, this takes a non-null item and always rewrites every field.
    fun bindRecord(item: RefundReviewResponse.DataBean.RecordsBean) {
        tvTime.text = "申请时间：${item.createDate}"
        tvOrder.text = "订单编号：${item.orderCode}"
        tvCabinetNo.text = "货柜信息：${item.cabinetNo}"
        // Only the address falls back to 未知. A null order code, cabinet number or product name
        // prints as the text null.
        tvCabinetAddress.text = "设备地址：${if(null == item.cabinetAddress) "未知" else item.cabinetAddress}"
        tvGoods.text = "货品名称：${item.productName}"

        // A null status becomes the empty string, which lands in the else branch: both buttons
        // hidden and 未知 shown in the red colour.
        val refundStatus: String = item.refundStatus ?: ""
        // The buttons are looked up by id from the inflated layout, so btnAgree and btnRefuse must
        // exist in layout_item_view_refund.
        val btnAgree = findViewById<AppCompatButton>(R.id.btnAgree)
        val btnRefuse = findViewById<AppCompatButton>(R.id.btnRefuse)
        // Hidden up front so that a reused row never keeps a reason from an earlier record.
        findViewById<TextView>(R.id.tvReason).visibility = View.GONE
        when (refundStatus) {
            "0" -> {
                // Only this branch shows both buttons. Codes "1", "2", "3" and any other value
                // hide them.
                btnAgree.visibility = View.VISIBLE
                btnRefuse.visibility = View.VISIBLE
                tvStatus.text = "退款状态：等待审核"
                tvStatus.setTextColor(resources.getColor(R.color.warning_stroke_color))
            }
            "1" -> {
                //审核中
                btnAgree.visibility = View.GONE
                btnRefuse.visibility = View.GONE
                tvStatus.text = "退款状态：审核中..."
                tvStatus.setTextColor(resources.getColor(R.color.warning_stroke_color))
            }
            "2" -> {
                //审核通过
                btnAgree.visibility = View.GONE
                btnRefuse.visibility = View.GONE
                tvStatus.text = "退款状态：已审核通过"
                tvStatus.setTextColor(resources.getColor(R.color.material_deep_teal_500))
            }
            "3" -> {
                //被驳回
                btnAgree.visibility = View.GONE
                btnRefuse.visibility = View.GONE
                tvStatus.text = "退款状态：已驳回"
                tvStatus.setTextColor(resources.getColor(R.color.red_btn_bg_pressed_color))

                // The reason is made visible again only for rejected records. A null reason is shown
                // as "未知".
                val tvReason = findViewById<TextView>(R.id.tvReason)
                tvReason.visibility = View.VISIBLE
                tvReason.text = "拒绝原因:${if(null == item.refuseReason) "未知" else item.refuseReason}"
            }
            else -> {
                //未知
                btnAgree.visibility = View.GONE
                btnRefuse.visibility = View.GONE
                tvStatus.text = "退款状态：未知"
                tvStatus.setTextColor(resources.getColor(R.color.red_btn_bg_pressed_color))
            }
        }

        try {
            // The value is formatted to two decimals in the default locale, so a numeric 12.5
            // gives 12.50. If formatting throws, only a debug log is written and tvRefundAmount
            // keeps the text it had.
            val refundAmountStr = String.format("%.2f", item.refundMoney)
            tvRefundAmount.text = "退款金额：${refundAmountStr}元"
        } catch (e: Exception) {
            Logger.d("金额转换异常")
        }
    }
}
