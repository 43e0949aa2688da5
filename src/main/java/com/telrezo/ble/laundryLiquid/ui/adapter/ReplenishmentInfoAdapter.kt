/*
 * Lists replenishment records in a RecyclerView, each row a ReplenishmentInfoItemView built in
 * code and filled by its bindRecord. The framework's create and bind calls are passed on to
 * createItemViewHolder and bindViewHolder. The rows have no click handling. setItems and addItems
 * change the adapter's own list and then rebind all rows.
 */
package com.telrezo.ble.laundryLiquid.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.telrezo.ble.laundryLiquid.data.domain.ReplenishmentInfoResponse
import com.telrezo.ble.laundryLiquid.ui.itemview.ReplenishmentInfoItemView

class ReplenishmentInfoAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A fixed list that the adapter owns: callers' lists are copied in and never held.
     */
    private val items = arrayListOf<ReplenishmentInfoResponse.DataBean.RecordsBean>()

    override fun getItemCount(): Int = items.size

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(ReplenishmentInfoItemView(context))
    }

    fun bindViewHolder(holder: MyViewHolder, position: Int) {
        val record = items[position]
        val itemView = holder.itemView
        if (itemView is ReplenishmentInfoItemView) {
            itemView.bindRecord(record)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        bindViewHolder(holder as MyViewHolder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        createItemViewHolder(parent, viewType)

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Clears before copying, so passing an empty list empties the view, and later changes to the
     * caller's list do not reach the adapter.
     */
    fun setItems(records: List<ReplenishmentInfoResponse.DataBean.RecordsBean>) {
        this.items.clear()
        this.items.addAll(records)
        notifyDataSetChanged()
    }

    /**
     * Appends to the end, for example 20 shown plus 10 more gives getItemCount 30.
     */
    fun addItems(records: List<ReplenishmentInfoResponse.DataBean.RecordsBean>) {
        this.items.addAll(records)
        notifyDataSetChanged()
    }
}
