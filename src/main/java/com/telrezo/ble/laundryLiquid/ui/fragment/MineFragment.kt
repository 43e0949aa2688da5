/*
 * Shows the signed-in user's name, phone and avatar, read from SPUtil preferences, and turns taps
 * on the profile rows into screen launches or presenter calls. Dagger injects the presenter in
 * initInject and attaches this fragment as its MineView, so the presenter reports logout and
 * withdrawal results back through the callbacks below. Withdrawal runs from the llTiXian tap,
 * which loads user info and opens the confirm dialog. Entering an amount there calls
 * presenter.withdraw, and a success reloads user info again.
 */
package com.telrezo.ble.laundryLiquid.ui.fragment

import android.os.Bundle
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.telrezo.ble.laundryLiquid.App
import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.base.BaseMvpFragment
import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.dagger2.component.DaggerMineComponent
import com.telrezo.ble.laundryLiquid.dagger2.module.LoginModule
import com.telrezo.ble.laundryLiquid.listener.OnConfirmDialogItemClickListener
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.MinePresenter
import com.telrezo.ble.laundryLiquid.mvp.view.MineView
import com.telrezo.ble.laundryLiquid.onViewClick
import com.telrezo.ble.laundryLiquid.ui.activity.CommonActivity
import com.telrezo.ble.laundryLiquid.ui.activity.SalesRecordActivity
import com.telrezo.ble.laundryLiquid.utli.SPUtil
import com.telrezo.ble.laundryLiquid.widght.ConfirmDialogFragment
import com.tencent.bugly.beta.Beta
import kotlinx.android.synthetic.main.fragment_mine.*
import org.jetbrains.anko.startActivity

class MineFragment : BaseMvpFragment<MinePresenter>(), MineView {

    /**
     * Read once, on first access, and then cached by lazy for this fragment's lifetime, so an
     * openid saved later is not seen until a new instance is made; the empty default is treated as
     * not bound.
     */
    private val wxOpenid by lazy { SPUtil.get(App.instance.applicationContext,Constant.wxOpenIdKey,"").toString() }
    /**
     * Stays null until initView builds it, so the safe-call uses in the presenter callbacks do
     * nothing before then.
     */
    private var confirmDialog:ConfirmDialogFragment? = null

    override fun onLogoutSuccess() {
        Toast.makeText(requireActivity(),"退出登录成功",Toast.LENGTH_SHORT).show()
        hideLoading()
        navigateToLogin()
    }

    override fun showLogoutError(msg: String) {
        hideLoading()
        Toast.makeText(requireActivity(),msg,Toast.LENGTH_SHORT).show()
    }

    /**
     * Closes the dialog first, so the error toast is not shown behind an open amount prompt.
     */
    override fun showWithdrawError(msg: String) {
        confirmDialog?.dismissDialog()
        Toast.makeText(requireActivity(),msg,Toast.LENGTH_SHORT).show()
    }

    /**
     * The presenter field is filled by inject, and attachView must follow it so that presenter
     * results reach this fragment's callbacks.
     */
    override fun initInject() {
        super.initInject()
        DaggerMineComponent
            .builder()
            .appComponent(appComponent)
            .loginModule(LoginModule())
            .build()
            .inject(this)
        presenter.attachView(this)
    }

    override fun initView() {
        super.initView()
        // Inside the listener, it is the dialog itself, so new screens start from the dialog's
        // host activity.
        confirmDialog = ConfirmDialogFragment().also {
            it.setOnConfirmDialogItemClickListener(object :OnConfirmDialogItemClickListener{
                override fun onConfirm() {
                    it.requireActivity().startActivity<CommonActivity>(Constant.pageTypeKey to Constant.codeSix2)
                }

                override fun onConfirmValue(amount: Float) {
                    // An empty openid stops the request with a toast; otherwise the entered amount
                    // goes to the presenter unchanged.
                    if (wxOpenid.isEmpty()) {
                        Toast.makeText(
                            it.requireActivity(),
                            "请先绑定微信，否者无法提现",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    presenter.withdraw(amount)
                }

                override fun onCancel() {
                    it.requireActivity().startActivity<CommonActivity>(Constant.pageTypeKey to Constant.codeFive)
                }
            })
        }
        // Missing preference values come back as empty strings, which leave the text views blank.
        val userName = SPUtil.get(App.instance.applicationContext,Constant.usernameKey,"") as String
        val userIntro = SPUtil.get(App.instance.applicationContext,Constant.userPhoneKey,"") as String
        tvUserName.text = userName
        tvJianJie.text = userIntro
        val userAvatar = SPUtil.get(App.instance.applicationContext,Constant.userAvatarKey,"") as String
        // The avatar URL is Constant.adminPath followed by the stored relative path; with no
        // stored path the layout's own image stays in place.
        if (userAvatar.isNotEmpty()) {
            Glide.with(this).load(Constant.adminPath + userAvatar)
                .circleCrop()
                .placeholder(R.mipmap.pic_head)
                .transition(DrawableTransitionOptions().crossFade(1000))
                .into(ivPhoto)
        }
        ivLoginOut.onViewClick {
            presenter.logout()
        }
        ivEditpwd.onViewClick {
            Toast.makeText(requireActivity(),"暂未开放此功能，敬请期待...",Toast.LENGTH_SHORT).show()
        }
        llXiaoShouJiLu.onViewClick {
            requireActivity().startActivity<SalesRecordActivity>()
        }
        llBuHuoInfo.onViewClick {
            requireActivity().startActivity<CommonActivity>(Constant.pageTypeKey to Constant.codeFive2)
        }

        llSupplementaryElectricityInfo.onViewClick {
            requireActivity().startActivity<CommonActivity>(Constant.pageTypeKey to Constant.codeSeven)
        }
        // Requests fresh user info and then opens the dialog; the isFinishing check avoids showing
        // a dialog over an activity that is closing.
        llTiXian.onViewClick {
            presenter.loadUserInfo()
            if (!mActivity.isFinishing){
                confirmDialog!!.show(childFragmentManager, resources.getString(R.string.withdraw))
            }
        }
        llHuanHuo.onViewClick {
            requireActivity().startActivity<CommonActivity>(Constant.pageTypeKey to Constant.flagOne)
        }
        llTuikuan.onViewClick {
            requireActivity().startActivity<CommonActivity>(Constant.pageTypeKey to Constant.codeSix)
        }
        ivEditpwd.onViewClick {
            requireActivity().startActivity<CommonActivity>(Constant.pageTypeKey to Constant.codeEight)
        }
        llGuanyu.onViewClick {
            requireActivity().startActivity<CommonActivity>(Constant.pageTypeKey to Constant.codeThree)
        }
        llGengxing.onViewClick {
            // Asks the Bugly upgrade module to check for a newer build when the user taps this
            // row.
            Beta.checkUpgrade()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    /**
     * On success the dialog switches to its withdraw layout, and the user info is reloaded so it
     * reflects the withdrawal.
     */
    override fun onWithdrawSuccess() {
        Toast.makeText(requireActivity(),"提现成功",Toast.LENGTH_SHORT).show()
        confirmDialog?.showWithdrawLayout()
        presenter.loadUserInfo()
    }

    companion object {
        /**
         * Stores the title in the arguments under Constant.titleKey, so it survives the fragment
         * being recreated.
         */
        fun newInstance(title: String) = MineFragment().apply {
            arguments = Bundle().apply {
                putString(Constant.titleKey, title)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
