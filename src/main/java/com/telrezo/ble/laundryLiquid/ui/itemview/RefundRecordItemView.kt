/*
 * Renders one refund record as a read-only row. At construction the view inflates its layout into
 * itself, and bindRecord then fills the text fields from a RecordsBean. The refund status code
 * picks the status label and its colour. Only a rejected record, code "3", shows the refusal
 * reason.
 */
package com.telrezo.ble.laundryLiquid.ui.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.orhanobut.logger.Logger
import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.data.domain.RefundResponse
import kotlinx.android.synthetic.main.layout_item_view_refund.view.*

class RefundRecordItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    init {
        // The layout is inflated with this view as its parent, so its children attach directly to
        // this view. The synthetic properties such as tvTime resolve against those children, and
        // bindRecord depends on this having run.
        View.inflate(context, com.telrezo.ble.laundryLiquid.R.layout.layout_item_view_refund, this)
    }

    // A null bean returns without touching any field, so the row keeps whatever it showed last.
    fun bindRecord(bean: RefundResponse.DataBean.RecordsBean?) {
        if(bean != null){
            // The reason is reset on every bind because only the "3" branch shows it again.
            // Without this, a recycled row would carry over an earlier record's reason.
            tvReason.visibility = View.GONE
            tvTime.text = "申请时间：${bean.createDate}"
            tvOrder.text = "订单编号：${bean.orderCode}"
            tvCabinetNo.text = "货柜信息：${bean.cabinetNo}"
            // Only the address falls back to 未知 when null. The other fields go straight into
            // string templates, so a null in them prints as the text null.
            tvCabinetAddress.text = "设备地址：${if(null == bean.cabinetAddress ) "未知" else bean.cabinetAddress}"
            tvGoods.text = "货品名称：${bean.productName}"
            // A null status becomes the empty string, which matches no code and falls to the else
            // branch (未知 in the red colour).
            val refundStatus:String = bean.refundStatus ?: ""
            when(refundStatus){
                "0" -> {
                    tvStatus.text = "退款状态：等待审核"
                    tvStatus.setTextColor(resources.getColor(R.color.warning_stroke_color))
                }
                "1" -> {
                    tvStatus.text = "退款状态：审核中..."
                    tvStatus.setTextColor(resources.getColor(R.color.warning_stroke_color))
                }
                "2" -> {
                    tvStatus.text = "退款状态：已审核通过"
                    tvStatus.setTextColor(resources.getColor(R.color.material_deep_teal_500))
                }
                "3" -> {
                    tvStatus.text = "退款状态：已驳回"
                    tvStatus.setTextColor(resources.getColor(R.color.red_btn_bg_pressed_color))
                    tvReason.visibility = View.VISIBLE
                    tvReason.text = "拒绝原因:${if(null == bean.refuseReason) "未知" else bean.refuseReason}"
                }
                else -> {
                    tvStatus.text = "退款状态：未知"
                    tvStatus.setTextColor(resources.getColor(R.color.red_btn_bg_pressed_color))
                }
            }

            try {
                // The value is formatted to two decimals in the default locale, so a numeric 12.5
                // gives 12.50. If formatting throws, a debug log is written and the amount text
                // keeps its previous value.
                val refundAmountStr = String.format("%.2f", bean.refundMoney)
                tvRefundAmount.text = "退款金额：${refundAmountStr}元"
            } catch (e: Exception) {
                Logger.d("金额转换异常")
            }
        }
    }
}
