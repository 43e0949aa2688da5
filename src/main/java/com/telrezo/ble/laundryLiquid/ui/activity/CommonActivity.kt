/*
 * Hosts one of several single-screen fragments, chosen by an integer page type in the launching
 * intent. initData reads that type, shows the matching titleResIds string in the title bar and
 * replaces flContainer with a new fragment built from the same title. Some fragments also get the
 * page type or an order code. An unrecognized type returns before any transaction, leaving the
 * container empty, and the title bar's left button finishes the activity.
 */
package com.telrezo.ble.laundryLiquid.ui.activity

import android.view.View
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.base.BaseActivity
import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.ui.fragment.BuHuoFragment
import com.telrezo.ble.laundryLiquid.ui.fragment.AboutFragment
import com.telrezo.ble.laundryLiquid.ui.fragment.IncomeViewPagerFragment
import com.telrezo.ble.laundryLiquid.ui.fragment.OrderDetailFragment
import com.telrezo.ble.laundryLiquid.ui.fragment.RefundViewPagerFragment
import com.telrezo.ble.laundryLiquid.ui.fragment.ReplenishmentInfoFragment
import com.telrezo.ble.laundryLiquid.ui.fragment.SupplementaryElectricityInfoFragment
import com.telrezo.ble.laundryLiquid.ui.fragment.UpdatePwdFragment

class CommonActivity : BaseActivity() {

    /**
     * initData reads these by fixed index (0 to 8), not by page type, so inserting or reordering
     * entries shifts which title each page shows.
     */
    private val titleResIds = arrayOf(R.string.scan_huan_huo,R.string.refund_review,R.string.about,
        R.string.sales_detail,R.string.replenishment_information,R.string.withdraw_record,R.string.income_detail,R.string.supplementary_electricity_info, R.string.update_pwd)
    /**
     * Sets the title bar text; null or empty titles are ignored.
     */
    fun setTitle(title: String?) {
        if (!title.isNullOrEmpty()) {
            val titleBar: TitleBar = findViewById(R.id.titleBar)
            titleBar.setTitle(title)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_huan_huo
    }

    override fun initData() {
        // A missing extra yields 0, which falls to the else branch unless one of the Constant
        // values equals 0.
        val pageType = intent.getIntExtra(Constant.pageTypeKey, 0)
        val titleBar : TitleBar = findViewById(R.id.titleBar)
        // Only the left click has an effect, and it finishes the activity.
        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View?) {
                finish()
            }

            override fun onTitleClick(v: View?) {

            }

            override fun onRightClick(v: View?) {
            }

        })
        // Each branch ends with transaction.replace(...), whose returned FragmentTransaction
        // becomes the value of the when. The else branch leaves initData with return, so the
        // commit below runs only when a fragment was chosen.
        val fragmentTransaction = when(pageType) {
                //扫码换货
            Constant.flagOne->{
                val titleBar : TitleBar = findViewById(R.id.titleBar)
                // The same string goes to the title bar and to the fragment, so both show the same
                // title.
                titleBar.setTitle(getString(titleResIds[0]))
                val  transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.flContainer, BuHuoFragment.newInstance(getString(titleResIds[0]),Constant.flagOne))
            }
            //退款
            Constant.codeSix->{
                val titleBar : TitleBar = findViewById(R.id.titleBar)
                titleBar.setTitle(getString(titleResIds[1]))
                val  transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.flContainer, RefundViewPagerFragment.newInstance(getString(titleResIds[1]),pageType))
            }
            //修改密码
            Constant.codeEight->{
                val titleBar : TitleBar = findViewById(R.id.titleBar)
                titleBar.setTitle(getString(titleResIds[8]))
                val  transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.flContainer, UpdatePwdFragment.newInstance(getString(titleResIds[8])))
            }

            //关于
            Constant.codeThree->{
                val titleBar : TitleBar = findViewById(R.id.titleBar)
                titleBar.setTitle(getString(titleResIds[2]))
                val  transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.flContainer, AboutFragment.newInstance(getString(titleResIds[2])))
            }

            //销售明细
            Constant.codeFour->{
                val titleBar : TitleBar = findViewById(R.id.titleBar)
                titleBar.setTitle(getString(titleResIds[3]))
                val orderCode = intent.getStringExtra("orderCode")
                val  transaction = supportFragmentManager.beginTransaction()
                // orderCode comes from a separate string extra; getStringExtra gives null when the
                // caller did not put it, and that null reaches the fragment unchanged.
                transaction.replace(R.id.flContainer, OrderDetailFragment.newInstance(getString(titleResIds[3]),orderCode))
            }

            //补货记录
            Constant.codeFive2->{
                val titleBar : TitleBar = findViewById(R.id.titleBar)
                titleBar.setTitle(getString(titleResIds[4]))
                val  transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.flContainer, ReplenishmentInfoFragment.newInstance(getString(titleResIds[4])))
            }

            //提现记录
            Constant.codeSix2->{
                val titleBar : TitleBar = findViewById(R.id.titleBar)
                // Withdraw records and income details (codeFive below) share
                // IncomeViewPagerFragment; only the title index (5 vs 6) and the forwarded
                // pageType tell them apart.
                titleBar.setTitle(getString(titleResIds[5]))
                val  transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.flContainer, IncomeViewPagerFragment.newInstance(getString(titleResIds[5]),pageType))
            }
            //收入明细
            Constant.codeFive->{
                val titleBar : TitleBar = findViewById(R.id.titleBar)
                titleBar.setTitle(getString(titleResIds[6]))
                val  transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.flContainer, IncomeViewPagerFragment.newInstance(getString(titleResIds[6]),pageType))
            }
            //补电记录
            Constant.codeSeven->{
                val titleBar : TitleBar = findViewById(R.id.titleBar)
                titleBar.setTitle(getString(titleResIds[7]))
                val  transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.flContainer, SupplementaryElectricityInfoFragment.newInstance(getString(titleResIds[7])))
            }

            else -> {
                // Returns without committing, so the title bar keeps its layout text and
                // flContainer stays empty.
                return
            }
        }

        // commit schedules the replace, so the fragment is attached on a later main-thread pass,
        // not before initData returns.
        fragmentTransaction.commit()

    }

    override fun initListener() {

    }

}
