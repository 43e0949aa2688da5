/*
 * Lists withdraw records in a RecyclerView, using a WithdrawListItemView created in code for each
 * row. setItems replaces the data and addItems appends to it, and both redraw the whole list. A
 * click on a row goes to the listener, if one is set, with the row position and view.
 */
package com.telrezo.ble.laundryLiquid.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.telrezo.ble.laundryLiquid.data.domain.WithdrawRecordResponse.DataBean.RecordsBean
import com.telrezo.ble.laundryLiquid.listener.OnItemClickListener
import com.telrezo.ble.laundryLiquid.ui.itemview.WithdrawListItemView

class WithdrawRecordAdapter(private val context: Context) : RecyclerView.Adapter<WithdrawRecordAdapter.MyViewHolder>() {

    private var listener: OnItemClickListener? = null
    private var mItems = arrayListOf<RecordsBean>()

    fun setItems(data: ArrayList<RecordsBean>) {
        // Holds the caller's list object itself, so later changes the caller makes to it show up
        // here.
        this.mItems = data
        notifyDataSetChanged()
    }

    fun addItems(data: ArrayList<RecordsBean>) {
        // Appends to the current list, which after setItems is the caller's own list.
        this.mItems.addAll(data)
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = mItems[position]
        (holder.itemView as WithdrawListItemView).bindRecord(data)
        // The position is captured at bind time. The listener is read at click time, so one set
        // after binding still receives clicks.
        holder.itemView.setOnClickListener({
            listener?.onItemClick(position, holder.itemView)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Every holder gets a WithdrawListItemView here, which is what lets onBindViewHolder cast
        // itemView to that type.
        return MyViewHolder(WithdrawListItemView(context))
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        listener = onItemClickListener
    }

    /**
     * 作用：适配器中的具体元素
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
