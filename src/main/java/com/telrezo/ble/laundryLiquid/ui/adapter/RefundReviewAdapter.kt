/*
 * Shows refund review records in a RecyclerView, each row a RefundReviewItemView built in code
 * rather than inflated from a layout. The framework's create and bind calls are passed on to
 * createItemViewHolder and bindViewHolder, and binding wires the row's agree and refuse buttons to
 * the registered OnRefundClickListener before filling the row from its record. setItems replaces
 * the list and addItems appends to it, and each one then calls notifyDataSetChanged so that every
 * visible row is bound again.
 */
package com.telrezo.ble.laundryLiquid.ui.adapter

import android.content.Context
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.data.domain.RefundReviewResponse
import com.telrezo.ble.laundryLiquid.listener.OnRefundClickListener
import com.telrezo.ble.laundryLiquid.onViewClick
import com.telrezo.ble.laundryLiquid.ui.itemview.RefundReviewItemView

class RefundReviewAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var refundClickListener: OnRefundClickListener? = null

    /**
     * setItems stores the caller's list itself rather than a copy, so later addItems calls append
     * into that same list object.
     */
    private var items: ArrayList<RefundReviewResponse.DataBean.RecordsBean> = arrayListOf()

    override fun getItemCount(): Int = items.size

    fun getItem(position: Int): RefundReviewResponse.DataBean.RecordsBean {
        return items[position]
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(RefundReviewItemView(context))
    }

    /**
     * The click handlers are attached again on every bind with the position being bound, so a
     * recycled row reports the position of the record it now shows.
     */
    fun bindViewHolder(holder: MyViewHolder, position: Int) {
        val record = getItem(position)
        val itemView = holder.itemView
        // createItemViewHolder only builds RefundReviewItemView rows, so this check holds for
        // holders made by this adapter.
        if (itemView is RefundReviewItemView) {
            val btnAgree: AppCompatButton = itemView.findViewById(R.id.btnAgree)
            val btnRefuse: AppCompatButton = itemView.findViewById(R.id.btnRefuse)
            btnRefuse.onViewClick {
                // If no listener has been set, a click does nothing.
                refundClickListener?.onRefuseClick(position, holder.itemView)
            }
            btnAgree.onViewClick {
                refundClickListener?.onAgreeClick(position, holder.itemView)
            }
            itemView.bindRecord(record)
        }
    }

    /**
     * The cast holds because onCreateViewHolder only returns MyViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        bindViewHolder(holder as MyViewHolder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        createItemViewHolder(parent, viewType)

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setItems(records: ArrayList<RefundReviewResponse.DataBean.RecordsBean>) {
        this.items = records
        notifyDataSetChanged()
    }

    fun addItems(records: ArrayList<RefundReviewResponse.DataBean.RecordsBean>) {
        this.items.addAll(records)
        notifyDataSetChanged()
    }

    /**
     * Passing null clears the listener, and clicks are then ignored.
     */
    fun setOnRefundClickListener(listener: OnRefundClickListener?) {
        refundClickListener = listener
    }
}
