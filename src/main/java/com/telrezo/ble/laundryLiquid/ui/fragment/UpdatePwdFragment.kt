/*
 * Lets the user change a password. Three text fields each show an inline error while empty, and a
 * throttled confirm button checks the trimmed inputs before handing them to the presenter. The
 * presenter and the link back to this fragment come from Dagger in initInjection. The presenter
 * answers through onPasswordChanged, which shows a toast and navigates back, or through
 * onPasswordChangeFailed, which shows a toast.
 */
package com.telrezo.ble.laundryLiquid.ui.fragment

import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.widget.Toast
import com.jakewharton.rxbinding2.view.RxView
import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.afterTextChanged
import com.telrezo.ble.laundryLiquid.base.BaseMvpFragment
import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.dagger2.component.DaggerUpdatePwdComponent
import com.telrezo.ble.laundryLiquid.dagger2.module.LoginModule
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.LoginPresenter
import com.telrezo.ble.laundryLiquid.mvp.view.LoginView
import com.telrezo.ble.laundryLiquid.showToast
import kotlinx.android.synthetic.main.fragment_update_pwd.*
import java.util.concurrent.TimeUnit

class UpdatePwdFragment : BaseMvpFragment<LoginPresenter>(), LoginView {
    /**
     * Required by LoginView and left empty on this screen.
     */
    override fun onLoginSuccess() {

    }
    override fun getLayoutId() = R.layout.fragment_update_pwd
    override fun onPasswordChanged() {
        showToast("修改密码成功")
        navigateBack()
    }

    override fun onPasswordChangeFailed() {
        Toast.makeText(requireActivity(), "修改密码失败", Toast.LENGTH_SHORT).show()
    }

    override fun initView() {
        super.initView()
        // Each listener toggles the error state of its own TextInputLayout, setting the message
        // before enabling it. These checks see untrimmed text, so a field holding only spaces
        // shows no inline error.
        view!!.findViewById<TextInputEditText>(R.id.tie_old_pwd).afterTextChanged{
            if (it.isEmpty()) {
                view!!.findViewById<TextInputLayout>(R.id.til_old_pwd).error = "密码不能为空"
                view!!.findViewById<TextInputLayout>(R.id.til_old_pwd).isErrorEnabled = true
            } else {
                view!!.findViewById<TextInputLayout>(R.id.til_old_pwd).isErrorEnabled = false
            }
        }
        view!!.findViewById<TextInputEditText>(R.id.tie_new_pwd1).afterTextChanged{
            if (it.isEmpty()) {
                view!!.findViewById<TextInputLayout>(R.id.til_new_pwd1).error = "密码不能为空"
                view!!.findViewById<TextInputLayout>(R.id.til_new_pwd1).isErrorEnabled = true
            } else {
                view!!.findViewById<TextInputLayout>(R.id.til_new_pwd1).isErrorEnabled = false
            }
        }
        view!!.findViewById<TextInputEditText>(R.id.tie_new_pwd2).afterTextChanged{
            if (it.isEmpty()) {
                view!!.findViewById<TextInputLayout>(R.id.til_new_pwd2).error = "密码不能为空"
                view!!.findViewById<TextInputLayout>(R.id.til_new_pwd2).isErrorEnabled = true
            } else {
                view!!.findViewById<TextInputLayout>(R.id.til_new_pwd2).isErrorEnabled = false
            }
        }
        // throttleFirst passes the first click and drops further clicks for two seconds, so a
        // double tap sends a single request. Because inputs are trimmed, a field of spaces counts
        // as empty here even though it showed no inline error.
        RxView.clicks(mBtnSure).throttleFirst(2, TimeUnit.SECONDS).subscribe {
            val oldPwd = tie_old_pwd.text.toString().trim()
            val newPwd = tie_new_pwd1.text.toString().trim()
            val confirmPwd = tie_new_pwd2.text.toString().trim()
            if (oldPwd.isEmpty()) {
                Toast.makeText(requireActivity(), "请输入旧密码", Toast.LENGTH_SHORT).show()
                return@subscribe
            }
            if (newPwd.isEmpty()) {
                Toast.makeText(requireActivity(), "请输入新密码", Toast.LENGTH_SHORT).show()
                return@subscribe
            }
            // An empty confirmation field gets the same prompt as an empty new-password field.
            if (confirmPwd.isEmpty()) {
                Toast.makeText(requireActivity(), "请输入新密码", Toast.LENGTH_SHORT).show()
                return@subscribe
            }
            // The comparison runs after trimming, so "abc " and "abc" count as matching.
            if (newPwd != confirmPwd) {
                Toast.makeText(requireActivity(), "输入的新密码不一致,请重新输入", Toast.LENGTH_SHORT).show()
                return@subscribe
            }
            // At this point all three values are non-empty and newPwd equals confirmPwd.
            presenter.changePassword(oldPwd, newPwd, confirmPwd)
        }
    }
    override fun initInjection() {
        super.initInjection()
        // The component gets a fresh LoginModule and the shared appComponent. inject fills
        // presenter, and attachView registers this fragment for the result callbacks.
        DaggerUpdatePwdComponent
                .builder()
                .loginModule(LoginModule())
                .appComponent(appComponent)
                .build()
                .inject(this)
        presenter.attachView(this)
    }
    companion object {
        /**
         * The title is stored in the arguments Bundle under Constant.titleKey, so it survives when
         * the system recreates the fragment.
         */
        fun newInstance(title:String):UpdatePwdFragment{
            val args = Bundle()
            args.putString(Constant.titleKey, title)
            val fragment = UpdatePwdFragment()
            fragment.arguments = args
            return fragment
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()

    }
}
