/*
 * Lists supplementary electricity records in a RecyclerView, each row a
 * SupplementaryElectricityInfoItemView built in code and filled by its bindRecord. The framework's
 * create and bind calls are passed on to createItemViewHolder and bindViewHolder. The rows have no
 * click handling. setItems swaps in the caller's list and addItems appends to it, and each then
 * rebinds all rows.
 */
package com.telrezo.ble.laundryLiquid.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.telrezo.ble.laundryLiquid.data.domain.SupplementaryElectricityInfoResponse
import com.telrezo.ble.laundryLiquid.ui.itemview.SupplementaryElectricityInfoItemView

class SupplementaryElectricityInfoAdapter(private val context: Context)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A var so that setItems can replace it. After that, this field and the caller refer to one
     * list object.
     */
    private var items: ArrayList<SupplementaryElectricityInfoResponse.DataBean.RecordsBean> = arrayListOf()

    override fun getItemCount(): Int = items.size

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(SupplementaryElectricityInfoItemView(context))
    }

    fun bindViewHolder(holder: MyViewHolder, position: Int) {
        // Position comes from the framework and stays under getItemCount, which is the size of
        // this list.
        val record = items[position]
        val itemView = holder.itemView
        if (itemView is SupplementaryElectricityInfoItemView) {
            itemView.bindRecord(record)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        bindViewHolder(holder as MyViewHolder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        createItemViewHolder(parent, viewType)

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Holds the caller's list rather than a copy. A change made by the caller through its own
     * reference shows only after the next notify.
     */
    fun setItems(datas: ArrayList<SupplementaryElectricityInfoResponse.DataBean.RecordsBean>) {
        this.items = datas
        notifyDataSetChanged()
    }

    /**
     * Appends into whichever list setItems last stored, which the caller may still hold as well.
     */
    fun addItems(records: ArrayList<SupplementaryElectricityInfoResponse.DataBean.RecordsBean>) {
        this.items.addAll(records)
        notifyDataSetChanged()
    }
}
