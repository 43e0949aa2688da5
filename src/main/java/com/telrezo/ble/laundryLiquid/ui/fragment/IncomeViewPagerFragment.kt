/*
 * Hosts two tabs, withdraw records and income details, in a ViewPager tied to a TabLayout. The
 * pageType argument picks which page opens first. When the user changes page, the hosting
 * CommonActivity's title is set to that tab's name. mTitles supplies both the adapter's page
 * titles and the title lookup by position.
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

class IncomeViewPagerFragment : BaseFragment() {

	/**
	 * The order must match the pager pages, because onPageSelected indexes this list by position:
	 * 0 is withdraw records and 1 is income details.
	 */
	private val mTitles:ArrayList<String> by lazy {
		arrayListOf(
			getString(R.string.withdraw_record),
			getString(R.string.income_detail)
		)
	}

	override fun getLayoutId(): Int {
		return R.layout.fragment_view_pager
	}

	override fun initView() {
		requireView().findViewById<TabLayout>(R.id.mTab).tabMode =
			TabLayout.MODE_FIXED																// tab固定宽度
		requireView().findViewById<TabLayout>(R.id.mTab).tabGravity =
			TabLayout.GRAVITY_FILL															// tab填充

		requireView().findViewById<TabLayout>(R.id.mTab)
			.addTab(requireView().findViewById<TabLayout>(R.id.mTab).newTab())
		requireView().findViewById<TabLayout>(R.id.mTab)
			.addTab(requireView().findViewById<TabLayout>(R.id.mTab).newTab())

		// getInt gives 0 when the key is missing, and the result is null when there are no
		// arguments. Neither matches the cases below, so the pager stays on page 0.
		val pageType = arguments?.getInt(Constant.pageTypeKey)									// 页面类型

		requireView().findViewById<ViewPager>(R.id.mViewPager).adapter =
			ViewFragmentPagerAdapter(childFragmentManager,mTitles,Constant.codeTwelve)

		when(pageType){
			// codeSix2 opens on withdraw records and codeFive opens on income details.
			Constant.codeSix2 ->{ requireView().findViewById<ViewPager>(R.id.mViewPager).currentItem = 0 }
			Constant.codeFive ->{ requireView().findViewById<ViewPager>(R.id.mViewPager).currentItem = 1 }
		}


		// The listener is added after currentItem is set, so the initial selection does not change
		// the activity title through it.
		requireView().findViewById<ViewPager>(R.id.mViewPager).addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
			override fun onPageScrollStateChanged(state: Int) {

			}

			override fun onPageScrolled(
				position: Int,
				positionOffset: Float,
				positionOffsetPixels: Int
			) {
			}

			override fun onPageSelected(position: Int) {
				val context = activity
				// If the host is any other activity, changing page leaves its title as it is.
				if (context is CommonActivity){
					context.setTitle(mTitles[position])
				}
			}

		})

		// Binding happens last, after the adapter and the starting page are set, so the tabs
		// follow the pager from here on.
		requireView().findViewById<TabLayout>(R.id.mTab).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.mViewPager))

	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	companion object {
		fun newInstance(title:String,pageType:Int): IncomeViewPagerFragment {
			val fragment = IncomeViewPagerFragment()
			val args = Bundle()
			// Only pageType is put into the arguments; initView reads it back to choose the
			// starting page.
			args.putInt(Constant.pageTypeKey,pageType)
			fragment.arguments = args
			return fragment
		}
	}
}
