/*
 * Shows one replenishment entry as a row. The layout is inflated into this view at construction.
 * bindRecord then writes the device number, door number, product name and address into its text
 * fields, each with a fixed label prefix.
 */
package com.telrezo.ble.laundryLiquid.ui.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.data.domain.ReplenishmentInfoResponse
import kotlinx.android.synthetic.main.layout_item_replenishment_info.view.*

class ReplenishmentInfoItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, com.telrezo.ble.laundryLiquid.R.layout.layout_item_replenishment_info, this)
    }

    fun bindRecord(item: ReplenishmentInfoResponse.DataBean.RecordsBean) {
        tvCabinetNo.text = "设备编号：${item.cabinetNo}"
        tvChannelNo.text = "柜门号：${item.channelNo}"
        tvProductName.text = "商品名称：${item.productName}"
        // Only the address has a fallback: a null address shows 未知, while a null in the other
        // fields prints as the text null.
        tvCabinetAddress.text = "设备地址：${if(null == item.cabinetAddress ) "未知" else item.cabinetAddress}"
    }
}
