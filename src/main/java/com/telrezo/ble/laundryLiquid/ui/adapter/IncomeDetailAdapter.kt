/*
 * Lists income records in a RecyclerView, one IncomeDetailListItemView per row, built in code, and
 * reports row taps with position and view to the item click listener. setItems keeps the caller's
 * list itself, and addItems appends to that same list, so pages added later also show up in the
 * caller's list.
 */
package com.telrezo.ble.laundryLiquid.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.telrezo.ble.laundryLiquid.data.domain.IncomeDetailResponse
import com.telrezo.ble.laundryLiquid.listener.OnItemClickListener
import com.telrezo.ble.laundryLiquid.ui.itemview.IncomeDetailListItemView

class IncomeDetailAdapter(private val context: Context) : RecyclerView.Adapter<IncomeDetailAdapter.MyViewHolder>() {

    private var items: ArrayList<IncomeDetailResponse.DataBean.RecordsBean> = arrayListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    fun setItems(data: ArrayList<IncomeDetailResponse.DataBean.RecordsBean>) {
        items = data
        notifyDataSetChanged()
    }

    fun addItems(data: ArrayList<IncomeDetailResponse.DataBean.RecordsBean>) {
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(IncomeDetailListItemView(context))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bean = items[position]
        // The cast holds because onCreateViewHolder makes only IncomeDetailListItemView rows.
        val itemView = holder.itemView as IncomeDetailListItemView
        itemView.bindRecord(bean)
        holder.itemView.setOnClickListener {
            // The position is taken at bind time. It stays correct because setItems and addItems
            // both call notifyDataSetChanged, which rebinds every row.
            itemClickListener?.onItemClick(position, holder.itemView)
        }
    }


    private var itemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        itemClickListener = onItemClickListener
    }
}
