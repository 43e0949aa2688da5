/*
 * Lists refund records in a RecyclerView, one RefundRecordItemView per row, and passes each row's
 * agree and refuse taps, with position and row view, to an OnRefundClickListener. The adapter owns
 * its records: setRecords replaces them with the given elements, addRecords appends, and both
 * redraw every row. getRecord lets the listener look up the record at a tapped position.
 */
package com.telrezo.ble.laundryLiquid.ui.adapter

import android.content.Context
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.onViewClick
import com.telrezo.ble.laundryLiquid.data.domain.RefundResponse
import com.telrezo.ble.laundryLiquid.listener.OnRefundClickListener
import com.telrezo.ble.laundryLiquid.ui.itemview.RefundRecordItemView

class RefundRecordAdapter(private val context: Context) : RecyclerView.Adapter<RefundRecordAdapter.MyViewHolder>() {

    private val records = mutableListOf<RefundResponse.DataBean.RecordsBean>()

    fun getRecord(i:Int):RefundResponse.DataBean.RecordsBean {
        // Throws IndexOutOfBoundsException for an index outside 0 until getItemCount().
        return records[i]
    }

    fun setRecords(list: List<RefundResponse.DataBean.RecordsBean>) {
        records.clear()
        records.addAll(list)
        notifyDataSetChanged()
    }

    fun addRecords(list: List<RefundResponse.DataBean.RecordsBean>) {
        records.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = records.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(RefundRecordItemView(context))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bean = records[position]
        if (holder.itemView is RefundRecordItemView) {
            // Both buttons are wired again on every bind, so a recycled row reports its new
            // position. btnAgree goes to onAgreeClick and btnRefuse goes to
            // onRefuseClick.
            holder.itemView.findViewById<AppCompatButton>(R.id.btnAgree).onViewClick {
                // The position comes from bind time and stays current because every change to
                // records goes through notifyDataSetChanged. With no listener set, the tap does
                // nothing.
                refundClickListener?.onAgreeClick(position,holder.itemView)
            }
            holder.itemView.findViewById<AppCompatButton>(R.id.btnRefuse).onViewClick {
                refundClickListener?.onRefuseClick(position,holder.itemView)
            }
            (holder.itemView as RefundRecordItemView).bindRecord(bean)
        }
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Null until setOnRefundClickListener is called, and it can be set back to null.
     */
    private var refundClickListener: OnRefundClickListener? = null

    fun setOnRefundClickListener(listener: OnRefundClickListener?) {
        refundClickListener = listener
    }

}
