/*
 * Feeds product records to an AdapterView, inflating item_goods_select for each new row and
 * reusing rows through a ViewHolder kept in the view's tag. setGoodsList keeps the caller's list
 * itself, so clearGoods and addGoods change that shared list before redrawing, and getGoodsList
 * hands the same list back. Each getView writes the product name, loads productImages with Glide
 * using the default_goods placeholder and a 1000 ms cross-fade, and sends taps on the llGoods
 * container to the item click listener with the position and title view.
 */
package com.telrezo.ble.laundryLiquid.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.onViewClick
import com.telrezo.ble.laundryLiquid.data.domain.ProductInfoResponse
import com.telrezo.ble.laundryLiquid.listener.OnItemClickListener

class GoodsListAdapter(private val context: Context) : BaseAdapter() {

    private var goodsList = ArrayList<ProductInfoResponse.DataBean.RecordsBean>()
    fun getGoodsList(): ArrayList<ProductInfoResponse.DataBean.RecordsBean> {
        return goodsList
    }

    fun setGoodsList(goods: ArrayList<ProductInfoResponse.DataBean.RecordsBean>) {
        // The caller's list itself is kept, not a copy, so clearGoods and addGoods below change
        // the same list the caller holds.
        goodsList = goods
        notifyDataSetChanged()
    }

    fun clearGoods() {
        goodsList.clear()
        notifyDataSetChanged()
    }

    fun addGoods(goods: ArrayList<ProductInfoResponse.DataBean.RecordsBean>) {
        goodsList.addAll(goods)
        notifyDataSetChanged()
    }


    override fun getCount(): Int {
        return goodsList.size
    }

    override fun getItem(position: Int): Any {
        return goodsList[position]
    }

    override fun getItemId(position: Int): Long {
        // The id is just the position, so ids shift whenever goods are cleared or added.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        val viewHolder: ViewHolder
        // A null convertView means there is no row to reuse, so item_goods_select is inflated and
        // its ViewHolder is stored in the tag. Otherwise the holder is read back from the tag,
        // which works only for views made by this branch.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                .inflate(R.layout.item_goods_select, parent, false)
            viewHolder = ViewHolder(convertView)
            convertView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
        }
        viewHolder.titleView?.text = goodsList[position]?.productName
        val url = goodsList[position]?.productImages
        Glide.with(context)
            .load(url)
            .placeholder(R.mipmap.default_goods)
            .transition(DrawableTransitionOptions().crossFade(1000))
            .into(viewHolder.imageView)

        // The listener is set again on every getView, so a reused row reports its current
        // position. With no listener set, the tap does nothing.
        viewHolder.container.onViewClick {
            itemClickListener?.onItemClick(position, viewHolder.titleView)
        }

        return convertView!!
    }

    class ViewHolder(view: View) {
        public val titleView: TextView
        public val imageView: ImageView
        public val container: LinearLayout

        init {
            titleView = view.findViewById<TextView>(R.id.tvGoods)
            imageView = view.findViewById<ImageView>(R.id.ivGoods)
            container = view.findViewById<LinearLayout>(R.id.llGoods)

        }
    }

    private var itemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }


}
