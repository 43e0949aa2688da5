/*
 * Shows four tab pages in a ViewPager linked to a NavigationTabBar, and keeps the shared title bar
 * in step with the selected page. initViews builds the pager before the tab bar, so the bar is
 * linked to a pager that already has its adapter. mTitles, mFragments and the colour array are
 * read by index 0 to 3, so all three must keep the same order and hold at least four entries.
 * onPageSelected decides title bar visibility, and the titleBarHidden flag only matters for page
 * 1.
 */
package com.telrezo.ble.laundryLiquid.ui.activity

import android.graphics.Color
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.base.BaseActivity
import com.telrezo.ble.laundryLiquid.base.BaseFragment
import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.listener.OnChangeProductListener
import com.telrezo.ble.laundryLiquid.ui.fragment.BuHuoFragment
import com.telrezo.ble.laundryLiquid.ui.fragment.HomeFragment
import com.telrezo.ble.laundryLiquid.ui.fragment.MineFragment
import com.telrezo.ble.laundryLiquid.ui.fragment.WeiHuFragment
import devlight.io.library.ntb.NavigationTabBar
import kotlinx.android.synthetic.main.activity_main.*
import me.jessyan.autosize.internal.CancelAdapt

/**
 * Implementing CancelAdapt opts this screen out of AutoSize's screen adaptation.
 */
class MainActivity  : BaseActivity(),CancelAdapt{
    init {
        setImmersiveMode(true)

    }
    private var titleBarHidden = false

    private val mTitles:ArrayList<String> by lazy {
        arrayListOf("首页","扫码补货","定价维护","我的")
    }


    /**
     * Each fragment is built once, on first access. Its position here must match the tab title and
     * tab model at the same index.
     */
    private val mFragments:ArrayList<BaseFragment> by lazy {
        ArrayList<BaseFragment>().apply {
            add(HomeFragment.newInstance(mTitles[0]))
            add(BuHuoFragment.newInstance(mTitles[1],Constant.flagZero))
            add(WeiHuFragment.newInstance(mTitles[2]))
            add(MineFragment.newInstance(mTitles[3]))
        }
    }

    /**
     * setupTabBar parses entries 0 to 3 with Color.parseColor. That call throws
     * IllegalArgumentException if an entry is not a valid colour string.
     */
    private val colors:Array<String> by lazy { resources.getStringArray(R.array.default_preview) }

    private fun setupViewPager() {
        val adapter = object : FragmentPagerAdapter(supportFragmentManager)      {
            override fun getCount()= mTitles.size
            // Returns the same instance from mFragments on every call, so each page keeps one
            // fragment object.
            override fun getItem(position: Int): Fragment = mFragments[position]
            override fun getPageTitle(position: Int): CharSequence? = mTitles[position]
        }
        // With four pages, a limit of four keeps every page's fragment alive while another is
        // shown, so switching tabs does not rebuild them.
        viewPager.offscreenPageLimit = mTitles.size
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(object :ViewPager.OnPageChangeListener,OnChangeProductListener{
            override fun onProductChanged(position: Int, view: View) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Example: after setTitleBarHidden(true), selecting page 1 hides the bar. Page 3 hides
            // it in every case. Pages 0 and 2 show it with their own title.
            override fun onPageSelected(position: Int) {
                when(position){
                    3 ->
                        titleBar.visibility = View.GONE
                    1 ->
                        if(!titleBarHidden){
                            titleBar.visibility = View.VISIBLE
                            titleBar.title = mTitles[position]
                        }else
                            titleBar.visibility = View.GONE
                    else -> {
                        titleBar.title = mTitles[position]
                        titleBar.visibility = View.VISIBLE
                    }
                }

            }
        })
    }

    private fun setupTabBar() {
        val models = ArrayList<NavigationTabBar.Model>().apply {
            add(NavigationTabBar.Model.Builder(resources.getDrawable(R.drawable.home_bg_home), Color.parseColor(colors[0])).title(mTitles[0]).build())
            add(NavigationTabBar.Model.Builder(resources.getDrawable(R.drawable.home_bg_kgbh), Color.parseColor(colors[1])).title(mTitles[1]).build())
            add(NavigationTabBar.Model.Builder(resources.getDrawable(R.drawable.home_bg_price), Color.parseColor(colors[2])).title(mTitles[2]).build())
            add(NavigationTabBar.Model.Builder(resources.getDrawable(R.drawable.home_bg_wode), Color.parseColor(colors[3])).title(mTitles[3]).build())
        }

        navigationTabBar.models = models
        // The tab bar starts on page 0, which is why the title is set to mTitles[0] on the next
        // line.
        navigationTabBar.setViewPager(viewPager, 0)
        titleBar.title = mTitles[0]
    }

    /**
     * Only stores the flag, and nothing else reads it until page 1 is selected. A change made
     * while page 1 is showing takes effect the next time that page is selected.
     */
    fun setTitleBarHidden(hidden :Boolean){
        titleBarHidden = hidden

    }

    /**
     * 获取布局
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initViews() {
        setupViewPager()
        setupTabBar()

    }

    override fun loadData() {

    }

}
