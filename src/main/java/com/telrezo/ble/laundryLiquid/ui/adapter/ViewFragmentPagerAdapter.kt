/*
 * Shows two fragment pages in a pager, with one shared title list supplying both the page
 * arguments and the tab titles. The type argument picks which pair of fragments to use. That
 * choice happens once, the first time the lazy list is read. getItem, getCount and getPageTitle
 * then index into that list, or into the titles, by the same position.
 */
package com.telrezo.ble.laundryLiquid.ui.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.telrezo.ble.laundryLiquid.base.BaseMvpFragment
import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.ui.fragment.IncomeDetailFragment
import com.telrezo.ble.laundryLiquid.ui.fragment.RefundRecordFragment
import com.telrezo.ble.laundryLiquid.ui.fragment.RefundReviewFragment
import com.telrezo.ble.laundryLiquid.ui.fragment.WithdrawRecordFragment

class ViewFragmentPagerAdapter(fm: FragmentManager, private val mTitles: ArrayList<String>, type: Int) : FragmentPagerAdapter(fm) {


    /**
     * Built on first access and never rebuilt. mTitles needs at least two entries, or indexing
     * throws. When type equals Constant.codeNine the pages are refund review and refund record;
     * any other value gives withdraw record and income detail.
     */
    private val fragments: List<BaseMvpFragment<*>> by lazy {
        if (type == Constant.codeNine) {
            listOf(
                RefundReviewFragment.newInstance(mTitles[0]),
                RefundRecordFragment.newInstance(mTitles[1])
            )
        } else {
            listOf(
                WithdrawRecordFragment.newInstance(mTitles[0]),
                IncomeDetailFragment.newInstance(mTitles[1])

            )
        }

    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Always two here, so only mTitles[0] and mTitles[1] are ever asked for as titles.
     */
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mTitles[position]
    }
}
