/*
 * Row view showing one cabinet's number and address. The constructor inflates the layout into the
 * view, and bindRecord writes both labels.
 */
package com.telrezo.ble.laundryLiquid.ui.itemview

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.data.domain.SupplementaryElectricityInfoResponse

class SupplementaryElectricityInfoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.layout_item_supplementary_electricity_info, this)
    }

    /**
     * The item must be non-null. A null address shows a placeholder, while a null cabinet number
     * is joined in as the text "null".
     */
    fun bindRecord(item: SupplementaryElectricityInfoResponse.DataBean.RecordsBean) {
        findViewById<TextView>(R.id.tvCabinetNo).text="设备编号："+item.cabinetNo
        findViewById<TextView>(R.id.tvCabinetAddress).text="设备地址："+(item.cabinetAddress?:"未知")
    }
}
