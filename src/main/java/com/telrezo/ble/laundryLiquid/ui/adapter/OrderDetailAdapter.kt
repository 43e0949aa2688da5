/*
 * Lists order detail records in a RecyclerView, one OrderDetailItemView per row, with no tap
 * handling. The adapter owns its records list: setRecords replaces the contents with the given
 * elements and addRecords appends to them, so the caller's list is never changed, and both calls
 * redraw every row.
 */
package com.telrezo.ble.laundryLiquid.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.telrezo.ble.laundryLiquid.data.domain.OrderDetailResponse
import com.telrezo.ble.laundryLiquid.ui.itemview.OrderDetailItemView

class OrderDetailAdapter(private val context: Context) : RecyclerView.Adapter<OrderDetailAdapter.MyViewHolder>() {
    
    private val records = mutableListOf<OrderDetailResponse.DataBean.RecordsBean>()
    
    fun setRecords(list: List<OrderDetailResponse.DataBean.RecordsBean>) {
        // Clearing before adding replaces the old rows; an empty list leaves no rows.
        records.clear()
        records.addAll(list)
        notifyDataSetChanged()
    }

    fun addRecords(list: List<OrderDetailResponse.DataBean.RecordsBean>) {
        records.addAll(list)
        notifyDataSetChanged()
    }
    
    override fun getItemCount() = records.size
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(OrderDetailItemView(context))
    }
    
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bean = records[position]
        if (holder.itemView is OrderDetailItemView) {
            (holder.itemView as OrderDetailItemView).bindRecord(bean)
        }
    }
    
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
