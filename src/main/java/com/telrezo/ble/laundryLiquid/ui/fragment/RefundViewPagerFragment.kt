/*
 * Shows two refund pages, review and record, under a fixed tab bar; the page type passed to
 * newInstance picks the opening page, and later page changes retitle the host CommonActivity.
 */
package com.telrezo.ble.laundryLiquid.ui.fragment

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.base.BaseFragment
import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.ui.activity.CommonActivity
import com.telrezo.ble.laundryLiquid.ui.adapter.ViewFragmentPagerAdapter
import kotlinx.android.synthetic.main.fragment_view_pager.*

class RefundViewPagerFragment : BaseFragment() {
    companion object {
        fun newInstance(title: String, pageType: Int): RefundViewPagerFragment {
            val bundle = Bundle()
            bundle.putInt(Constant.pageTypeKey, pageType)
            val fragment = RefundViewPagerFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    // onPageSelected indexes this list by pager position, so its order must match the adapter's
    // pages.
    private val mTitles: ArrayList<String> by lazy {
        arrayListOf(getString(R.string.refund_review),getString(R.string.refund_record))
    }

    override fun initView() {
        mTab.tabMode = TabLayout.MODE_FIXED
        mTab.tabGravity = TabLayout.GRAVITY_FILL

        mTab.addTab(mTab.newTab())
        mTab.addTab(mTab.newTab())
        val pageType = arguments?.getInt(Constant.pageTypeKey)

        mViewPager.adapter = ViewFragmentPagerAdapter(childFragmentManager, mTitles, Constant.codeNine)
        // A codeTwo page type opens on the second page and codeSix on the first; any other value,
        // or missing arguments giving null, leaves the pager on its default item.
        when(pageType){
            Constant.codeTwo->{
                mViewPager.currentItem = 1
            }
            Constant.codeSix->{
                mViewPager.currentItem = 0
            }
            else ->{

            }
        }

        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // This listener is added after currentItem is set, so the opening page does not reach
            // it; only later selections retitle the activity, and only if it is a CommonActivity.
            override fun onPageSelected(position: Int) {
                activity?.let {
                    if (it is CommonActivity) {
                        it.setTitle(mTitles[position])
                    }
                }
            }

        })

        mTab.setupWithViewPager(mViewPager)//将TabLayout和ViewPager关联起来。
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_view_pager
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
