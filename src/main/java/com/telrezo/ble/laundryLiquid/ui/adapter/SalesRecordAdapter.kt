/*
 * Shows sales records in a RecyclerView, each row a SalesRecordItemView built in code. The
 * framework's create and bind calls are passed on to createItemViewHolder and bindViewHolder.
 * Binding attaches the row's detail button to the OnItemClickListener and then fills the row from
 * its record. The adapter keeps its own copy of the records: setItems replaces it and addItems
 * appends to it, and both then call notifyDataSetChanged.
 */
package com.telrezo.ble.laundryLiquid.ui.adapter

import android.content.Context
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.data.domain.SalesRecordResponse
import com.telrezo.ble.laundryLiquid.listener.OnItemClickListener
import com.telrezo.ble.laundryLiquid.onViewClick
import com.telrezo.ble.laundryLiquid.ui.itemview.SalesRecordItemView

class SalesRecordAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var itemClickListener: OnItemClickListener? = null
    private val items = arrayListOf<SalesRecordResponse.DataBean.RecordsBean>()

    override fun getItemCount(): Int = items.size

    fun getItem(position: Int): SalesRecordResponse.DataBean.RecordsBean {
        return items[position]
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(SalesRecordItemView(context))
    }

    fun bindViewHolder(holder: MyViewHolder, position: Int) {
        // Reads the list directly. getItem gives callers the same record, for example to look up
        // the row a detail click reported.
        val record = items[position]
        val itemView = holder.itemView
        if (itemView is SalesRecordItemView) {
            // Only the detail button reports clicks. A tap elsewhere on the row is not passed on.
            val btnDetail: AppCompatButton = itemView.findViewById(R.id.btnDetail)
            btnDetail.onViewClick {
                // The position sent is the one captured at this bind, and the row view goes along
                // with it. Nothing happens until a listener is set.
                itemClickListener?.onItemClick(position, holder.itemView)
            }
            itemView.bindRecord(record)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        bindViewHolder(holder as MyViewHolder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        createItemViewHolder(parent, viewType)

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Copies into the owned list after clearing it, so the caller can reuse or change its list
     * afterwards.
     */
    fun setItems(records: List<SalesRecordResponse.DataBean.RecordsBean>) {
        this.items.clear()
        this.items.addAll(records)
        notifyDataSetChanged()
    }

    fun addItems(records: List<SalesRecordResponse.DataBean.RecordsBean>) {
        this.items.addAll(records)
        notifyDataSetChanged()
    }

    /**
     * The parameter is non-null, so once a listener is set it can be replaced but not cleared.
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }
}
