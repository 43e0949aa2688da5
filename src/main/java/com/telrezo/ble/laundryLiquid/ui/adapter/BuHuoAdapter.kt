/*
 * Shows container records in a RecyclerView, one BuHuoItemView per row, built in code. setDataList
 * stores a copy of the given list and redraws every row, and getDataList returns that copy. Each
 * bind hands the row its bean and this adapter, then sends the row's btnChange tap to the
 * change-product listener with the holder's position at tap time.
 */
package com.telrezo.ble.laundryLiquid.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.onViewClick
import com.telrezo.ble.laundryLiquid.data.domain.ContainerInfoRespose
import com.telrezo.ble.laundryLiquid.listener.OnChangeProductListener
import com.telrezo.ble.laundryLiquid.ui.itemview.BuHuoItemView

class BuHuoAdapter(private val context: Context) : RecyclerView.Adapter<BuHuoAdapter.MyViewHolder>() {

    private var dataList: List<ContainerInfoRespose.DataBean> = listOf()

    fun getDataList(): List<ContainerInfoRespose.DataBean> = dataList

    // 添加接口
    private var changeProductListener: OnChangeProductListener? = null

    fun setOnChangeProductListener(listener: OnChangeProductListener?) {
        changeProductListener = listener
    }

    fun setDataList(boxList: List<ContainerInfoRespose.DataBean>) {
        // toList copies, so later changes to the caller's list show only after another setDataList
        // call.
        dataList = boxList.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(BuHuoItemView(context))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bean = dataList[position]
        if (holder.itemView is BuHuoItemView) {
            (holder.itemView as BuHuoItemView).bindView(bean,this@BuHuoAdapter)
            // 监听换品按钮点击
            holder.itemView.findViewById<Button>(R.id.btnChange).onViewClick {
                // adapterPosition is read at tap time, not at bind time; if the row has already
                // left the adapter it is RecyclerView.NO_POSITION (-1). With no listener set, the
                // tap does nothing.
                changeProductListener?.onProductChanged(holder.adapterPosition, holder.itemView)
            }
        }
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
