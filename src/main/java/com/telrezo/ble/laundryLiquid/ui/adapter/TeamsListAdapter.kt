/*
 * Feeds a list of team names to an AdapterView through BaseAdapter, inflating item_team_select for
 * each row. getView reuses recycled rows by keeping a ViewHolder in the view's tag, sets the team
 * name, and makes the row's container report clicks to the OnItemClickListener. setItems takes a
 * copy of the teams and addItems appends to that copy, and both then notify the view.
 */
package com.telrezo.ble.laundryLiquid.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.data.domain.TeamsResponse
import com.telrezo.ble.laundryLiquid.listener.OnItemClickListener
import com.telrezo.ble.laundryLiquid.onViewClick

class TeamsListAdapter(private val context: Context) : BaseAdapter() {

    private var itemClickListener: OnItemClickListener? = null

    private var items: ArrayList<TeamsResponse.DataBean.RecordsBean> = arrayListOf()

    /**
     * Returns the live list, so a caller that changes it alters the adapter's data without a
     * notify.
     */
    fun getItems(): ArrayList<TeamsResponse.DataBean.RecordsBean> = this.items

    /**
     * Keeps a copy of teams: the bus hands the same answer to every screen with a site grid, and
     * a later addItems must append to this grid alone.
     */
    fun setItems(teams: ArrayList<TeamsResponse.DataBean.RecordsBean>) {
        this.items = ArrayList(teams)
        notifyDataSetChanged()
    }

    fun addItems(teams: ArrayList<TeamsResponse.DataBean.RecordsBean>) {
        this.items.addAll(teams)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    /**
     * The id is just the position, so ids are not stable once items are added or replaced.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ViewHolder
        // A null convertView means there is no row to recycle: a row is inflated without attaching
        // it to the parent, and its holder is stored in the tag for later reuse.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_team_select, parent, false)!!
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            // Recycled rows always come from this method, so their tag is always a ViewHolder.
            holder = convertView.tag as ViewHolder
        }
        holder.textView.text = this.items[position].teamName
        // The handler is attached again on every getView with the current position, and the name
        // TextView is passed as the clicked view.
        holder.container.onViewClick {
            itemClickListener?.onItemClick(position, holder.textView)
        }
        return view
    }

    class ViewHolder(view: View) {
        val textView: TextView = view.findViewById(R.id.tvTeam)
        /**
         * Both views are looked up once per inflated row, and ViewHolder keeps them so that reused
         * rows skip the lookups.
         */
        val container: LinearLayout = view.findViewById(R.id.llTeam)
    }

    /**
     * Passing null turns off click reporting.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }
}
