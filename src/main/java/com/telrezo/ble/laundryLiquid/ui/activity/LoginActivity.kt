/*
 * Login screen that either skips straight to MainActivity or collects credentials for an injected
 * LoginPresenter. The presenter is injected and attached before initData runs. If both stored
 * flags are set, initData leaves at once; otherwise it wires the form. The presenter reports back
 * through onLoginSuccess.
 */
package com.telrezo.ble.laundryLiquid.ui.activity

import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.telrezo.ble.laundryLiquid.App
import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.base.BaseMVPActivity
import com.telrezo.ble.laundryLiquid.clickWithTrigger
import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.getVersionName
import com.telrezo.ble.laundryLiquid.dagger2.component.DaggerLoginComponent
import com.telrezo.ble.laundryLiquid.dagger2.module.LoginModule
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.LoginPresenter
import com.telrezo.ble.laundryLiquid.mvp.view.LoginView
import com.telrezo.ble.laundryLiquid.utli.AppEncrypt
import com.telrezo.ble.laundryLiquid.utli.SPUtil
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class LoginActivity : BaseMVPActivity<LoginPresenter>(), LoginView {

    init {
        // Set in the initializer so the value is in place before any lifecycle callback runs.
        isTitleBarHidden = false
    }

    private fun login(userName: String, password: String) {
        presenter.login(userName, password)
    }

    override fun initComponent() {
        super.initComponent()
        DaggerLoginComponent.builder().loginModule(LoginModule()).appComponent(appComponent)
            .build().inject(this)
        // attachView needs the presenter that inject just assigned, so these two steps must stay
        // in this order.
        presenter.attachView(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun initData() {
        showMessage("正在登录...")
        SPUtil.put(App.instance.applicationContext, Constant.urlTypeKey, Constant.baseUrl)
        val isAutoLogin =
            SPUtil.get(App.instance.applicationContext, Constant.isAutoLoginKey, false) as Boolean
        val isLoginGood =
            SPUtil.get(App.instance.applicationContext, Constant.isLoginKey, false) as Boolean
        // Both flags must be true: auto-login true with isLoginKey false still shows the form.
        if (isAutoLogin && isLoginGood) {
            startActivity<MainActivity>()
            finish()
            return
        }

        val cbAutoLogin = findViewById<CheckBox>(R.id.cbAutoLogin)
        // The preference is written on every toggle, before any login attempt succeeds.
        cbAutoLogin.setOnCheckedChangeListener { _, isChecked ->
            SPUtil.put(App.instance.applicationContext, Constant.isAutoLoginKey, isChecked)
        }
        val btnLogin = findViewById<Button>(R.id.btnLogin)
        btnLogin.clickWithTrigger {
            // trim drops surrounding whitespace, so a whitespace-only field counts as empty and is
            // rejected below; the password is also trimmed before encryption.
            val userName = findViewById<EditText>(R.id.etUserName).text.trim().toString()
            val password = findViewById<EditText>(R.id.etPassword).text.trim().toString()
            when {
                userName.isEmpty() -> toast("请输入用户名")
                password.isEmpty() -> toast("请输入密码")
                else -> login(
                    userName,
                    AppEncrypt.encryptAes(password)
                )
            }
        }

        val tvVersion = findViewById<TextView>(R.id.tvVersion)
        tvVersion.text = "版本：${App.instance.applicationContext.getVersionName()}"
    }

    override fun initListener() {

    }

    override fun onLoginSuccess() {
        toast("登录成功")
        startActivity<MainActivity>()
        finish()
    }

    override fun onPasswordChangeFailed() {

    }

    override fun onPasswordChanged() {
    }

}
