/*
 * Shows one profit-sharing record. The state text and icon come from the status code, and the
 * stored agent level read through SPUtil picks both the level label and which of the five income
 * fields is shown. The level is read lazily on the first bind and then kept for the life of this
 * view.
 */
package com.telrezo.ble.laundryLiquid.ui.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.telrezo.ble.laundryLiquid.App
import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.data.domain.IncomeDetailResponse
import com.telrezo.ble.laundryLiquid.utli.SPUtil
import kotlinx.android.synthetic.main.withdraw_record_list_item_view.view.*

class IncomeDetailListItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    // Typed Any, so each branch below compares by equals, and the stored value must have the same
    // type as the constant it is meant to match; for example, an Int 1 does not equal a Long 1.
    private val level: Any by lazy {
        SPUtil[App.instance.applicationContext, Constant.levelKey, 0]
    }

    init {
        inflate(context, R.layout.withdraw_record_list_item_view, this)
    }

    fun bindRecord(item: IncomeDetailResponse.DataBean.RecordsBean) {
        // Codes other than 0 and 1 leave the state text and icon as they were.
        when (item.status) {
            "0" -> {
                tvOrderState.text = "状态：未分润"
                ivState.setImageResource(R.mipmap.icon_order_state_error)

            }

            "1" -> {
                tvOrderState.text = "状态：已分润"
                ivState.setImageResource(R.mipmap.icon_order_state_success)
            }
        }
        tvPayStatus.visibility = View.VISIBLE

        if (level == Constant.levelOne) {
            tvPayStatus.text = "代理商等级：一级代理商"
            tvTotalTime.text = "分润金额：${item.firstIncome}元"
        } else if (level == Constant.levelTwo) {
            tvPayStatus.text = "代理商等级：二级代理商"
            tvTotalTime.text = "分润金额：${item.secondIncome}元"
        } else if (level == Constant.levelThree) {
            tvPayStatus.text = "代理商等级：三级代理商"
            // Only this branch falls back to 0.00; a null in any other income field is shown as
            // the word null.
            tvTotalTime.text = "分润金额：${item.thirdIncome ?: "0.00"}元"
        } else if (level == 4) {
            tvPayStatus.text = "代理商等级：四级代理商"
            tvTotalTime.text = "分润金额：${item.fourthIncome}元"
        } else if (level == 5) {
            tvPayStatus.text = "代理商等级：五级代理商"
            tvTotalTime.text = "分润金额：${item.fifthIncome}元"
        }

        tvOrderId.text = "分润单号：${item.orderCode ?: "暂无单号"}"
        tv_title.text = "场地：${item.teamName ?: "未知"}"
        tv_content.text = "分润时间：${item.createDate}"
    }

}
