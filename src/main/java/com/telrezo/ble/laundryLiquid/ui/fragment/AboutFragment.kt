/*
 * Shows the app version on a simple screen. newInstance stores the given title in the fragment
 * arguments under Constant.titleKey.
 */
package com.telrezo.ble.laundryLiquid.ui.fragment

import android.os.Bundle
import android.widget.TextView
import com.telrezo.ble.laundryLiquid.App
import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.base.BaseFragment
import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.ui.activity.CommonActivity

class AboutFragment : BaseFragment() {

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        // The cast requires the host activity to be a CommonActivity, or it throws
        // ClassCastException. requireView throws if the view does not exist yet.
        requireView().findViewById<TextView>(R.id.tvVersion).text = "版本：${(activity as CommonActivity).getVersionName(App.instance)}"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_abourt
    }

    companion object {
        fun newInstance( title: String)= AboutFragment().apply {
            arguments = Bundle().apply {
                putString(Constant.titleKey,title)
            }
        }
    }
}
