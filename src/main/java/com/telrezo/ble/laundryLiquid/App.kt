/*
 * Application subclass that sets up app-wide services once per process. Construction registers the
 * refresh header and footer builders, and attachBaseContext installs MultiDex. onCreate then
 * publishes the instance and builds the Dagger component around AppMoudle. After that it sets up
 * QR display, logging, BLE, RxHttp and Bugly, in that order.
 */
package com.telrezo.ble.laundryLiquid

import android.app.Application
import android.content.Context
import android.support.multidex.MultiDex
import com.clj.fastble.BleManager
import com.example.baselibrary.injection.module.AppMoudle
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.telrezo.ble.laundryLiquid.dagger2.component.AppComponent
import com.telrezo.ble.laundryLiquid.dagger2.component.DaggerAppComponent
import com.tencent.bugly.Bugly
import com.uuzuche.lib_zxing.activity.ZXingLibrary
import kotlin.properties.Delegates
import rxhttp.HttpSender

class App : Application() {

    companion object {
        /**
         * Set in onCreate; reading it before then throws IllegalStateException from the notNull
         * delegate.
         */
        var instance: App by Delegates.notNull()
    }

    /**
     * Filled in by initAppComponent; reading it before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appComponent: AppComponent

    /**
     * Runs at construction, before onCreate, so every SmartRefreshLayout created later uses these
     * builders.
     */
    init {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(AppHeaderCreator)
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(AppFooterCreator)
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Done here, before onCreate, so classes in secondary dex files can load during startup.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        initAppComponent()
        initZxing()
        initLogger()
        initBle()
        initHttp()
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false)
    }

    private fun initAppComponent() {
        appComponent = DaggerAppComponent.builder()
                .appMoudle(AppMoudle(this))
                .build()
    }

    private fun initHttp() = HttpSender.init(null, true)

    private fun initZxing() {
        //初始化二维码设置
        ZXingLibrary.initDisplayOpinion(this)
    }

    private fun initBle() {
        //初始化ble
        BleManager.getInstance().init(this)
    }

    private fun initLogger() {
        val formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(7)
                .tag("LOG")
                .build()
        Logger.addLogAdapter(AppLogAdapter(formatStrategy, formatStrategy))
    }
}
