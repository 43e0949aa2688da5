package com.telrezo.ble.laundryLiquid.ui.activity

import android.os.Handler

import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.base.BaseActivity

import org.jetbrains.anko.startActivity

class SplashActivity : BaseActivity() {
    private val handler = Handler()

    override fun getLayoutId() = R.layout.activity_splash

    override fun navigateToLogin() {
        // Waits 2000 ms before opening the login screen; finish() then drops the splash from the
        // back stack.
        handler.postDelayed({
            startActivity<LoginActivity>()
            finish()
        }, 2000)
    }

    override fun initData() {
        navigateToLogin()
    }

    override fun onDestroy() {
        // Left within the 2000 ms: the pending start of the login screen goes with the splash.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
