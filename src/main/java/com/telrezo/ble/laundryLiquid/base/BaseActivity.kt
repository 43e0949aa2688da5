/*
 * Sets up each subclass activity in a fixed order during onCreate: layout, status bar, dependency
 * component, then the open init hooks that subclasses override. It also owns one loading dialog
 * and one network-warning dialog. MyNetChangeObserve shows the network dialog when the connection
 * drops and cancels it when the connection returns. The activity is tracked in ActivityUtils from
 * onCreate to onDestroy. Login expiry goes through finishView, whose snackbar action calls
 * navigateToLogin to close all tracked activities and open LoginActivity. The observer and
 * receiver registered at the end of onCreate are removed again in onDestroy.
 */
package com.telrezo.ble.laundryLiquid.base

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.support.annotation.LayoutRes
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import cn.pedant.SweetAlert.SweetAlertDialog
import com.caption.netmonitorlibrary.netStateLib.NetChangeObserver
import com.caption.netmonitorlibrary.netStateLib.NetStateReceiver
import com.caption.netmonitorlibrary.netStateLib.NetUtils
import com.example.baselibrary.injection.module.ActivityMoudle
import com.github.zackratos.ultimatebar.UltimateBar
import com.nispok.snackbar.Snackbar
import com.nispok.snackbar.SnackbarManager
import com.nispok.snackbar.listeners.ActionClickListener
import com.telrezo.ble.laundryLiquid.App
import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.broadcastRecevier.NetworkChangedReceiver
import com.telrezo.ble.laundryLiquid.dagger2.component.ActivityComponent
import com.telrezo.ble.laundryLiquid.dagger2.component.DaggerActivityComponent
import com.telrezo.ble.laundryLiquid.dagger2.module.LifecycleProviderModule
import com.telrezo.ble.laundryLiquid.mvp.view.IView
import com.telrezo.ble.laundryLiquid.ui.activity.LoginActivity
import com.telrezo.ble.laundryLiquid.utli.ActivityUtils
import com.telrezo.ble.laundryLiquid.utli.SPUtil
import com.telrezo.ble.laundryLiquid.widght.LoadingDialog
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

abstract class BaseActivity : RxAppCompatActivity(), IView {
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * with exitConfirmEnabled always passes the 2000 ms check.
     */
    private var lastBackPressTime: Long = 0

    lateinit var appComponent : ActivityComponent
    /**
     * Message for the next loading dialog. showLoading(msg) overwrites it, so later plain
     * showLoading() calls keep showing the last message passed in.
     */
    var loadingMessage : String = "正在加载..."

    private var netDialog : SweetAlertDialog ?= null

    //exit by pressing back twice
    var exitConfirmEnabled = false
    var ultimateBarEnabled = true
    /**
     * Read in onCreate right after the layout is set, where true hides the support action bar, so
     * it must be set before onCreate runs.
     */
    @JvmField var isTitleBarHidden = false

    private var loadingDialog : LoadingDialog? = null
    /**
     * Lazy so the same observer instance is registered in registerNetReceiver and removed in
     * onDestroy; removal only matches that instance.
     */
    private val myNetChangeObserve by lazy {
        MyNetChangeObserve()
    }

    private val netWorkStateReceiver by lazy {
        NetworkChangedReceiver()
    }
    /**
     * Created on first use by findCachedView and maps view ids to looked-up views.
     */
    private var viewCache: HashMap<Int, View?>? = null

    private fun showLoginExpiredSnackbar(delay:Long){
        SnackbarManager.show(Snackbar.with(this).text("登录过期，请退出后重新登录").color(Color.BLUE)
                .actionLabel("去登录").duration(delay).actionListener(ActionClickListener {
            navigateToLogin()
        }),this)
    }

    protected open fun initComponent(){
        // Builds a per-activity component on top of App's appComponent, with a lifecycle module
        // bound to this activity; an override must still assign appComponent, since
        // getLifecycleProvider reads it.
        appComponent = DaggerActivityComponent.builder()
            .setAppComponent((application as App).appComponent)
            .setLifecycleModule(LifecycleProviderModule(this))
            .setActivityModule(ActivityMoudle(this))
            .build()
    }

    private fun initStatusBar(){
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        // From Lollipop on the translucent flag is cleared, and the fullscreen and stable layout
        // flags together with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS let content extend under a
        // transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val decorView = window.decorView
            val option = (View. SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            decorView.systemUiVisibility = option
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
    }
    /**
     * Declare the layout id of the activity.
     */
    @LayoutRes
    protected abstract fun getLayoutId(): Int

    protected open fun initView() {}
    protected open fun initViews() {}
    protected open fun injectDependencies() {}
    protected open fun initListener() {}
    protected open fun loadData() {}
    fun setImmersiveMode(enabled: Boolean) {
        // Only has an effect if called before onCreate reaches the UltimateBar check.
        ultimateBarEnabled = enabled
    }


    open fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A stored null counts as a miss, so an id not found earlier is looked up again on the
        // next call, while found views come straight from the map.
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
    fun getVersionName(context: Context): String {
        val versionInfo: String
        // Returns an empty string when the package lookup throws, for example
        // PackageManager.NameNotFoundException.
        try {
            val pi = context.packageManager.getPackageInfo(context.packageName, 0)
            versionInfo = pi.versionName
        } catch (e: Exception) {
            Log.e("VersionInfo", "Exception", e)
            return ""
        }

        return if (versionInfo.isEmpty()) "" else versionInfo
    }

    /**
     * Initialize the extras of that activity.
     * [android.app.Activity.getIntent]get the extras that passed by the last activity.
     */
    protected open fun initExtras() {}
    protected open fun initData() {}
    protected fun initWidgets() {}
    protected fun initEvents() {}
    override fun showMessage(msg : String) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
    }
    /**
     * Registers the network change observer. It is invoked from [onCreate].
     */
    protected fun registerNetReceiver() {
        NetStateReceiver.registerObserver(myNetChangeObserve)
        registerReceiver(netWorkStateReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }


    override fun hideLoading() {
        loadingDialog?.cancel()

    }

    override fun showLoading() {
        hideLoading() // one loading dialog at a time
       // The dialog text is whatever loadingMessage holds at the moment of this call.
       loadingDialog = LoadingDialog(this,loadingMessage, R.mipmap.ic_dialog_loading)
        loadingDialog?.show()
    }

    override fun finishView() {
        Toast.makeText(this, "登录过期，请退出后重新登录", Toast.LENGTH_SHORT).show()

        // The snackbar stays for 8000 ms and its action button calls navigateToLogin.
        showLoginExpiredSnackbar(8000)

    }
    fun showNetErrorDialog(){
        // Returns early while the dialog is visible, so repeated disconnect events show only one
        // dialog; the confirm button cancels it.
        if (netDialog?.isShowing == true) return
        netDialog = SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("请检查网络?")
                .setContentText("当前无网络可使用\r\n请确保您已开启Wi-Fi或移动数据!")
                .setConfirmText("确定")
                .setConfirmClickListener({ it.cancel() })
        if (netDialog!=null&&!netDialog!!.isShowing)
            netDialog!!.show()

    }
    fun onNetworkUnavailable() {
        showNetErrorDialog()
    }
    fun showLoading(msg: String) {
        loadingMessage = msg
        showLoading()
    }
    fun dismissNetDialog(){
        netDialog?.cancel();

    }
    open fun navigateToLogin() {
        // Finishes every activity tracked by ActivityUtils and clears the data stored through
        // SPUtil. It then starts LoginActivity from the application context, which requires
        // FLAG_ACTIVITY_NEW_TASK.
        ActivityUtils.finishAllActivities()
        val intent = Intent(App.instance.applicationContext,LoginActivity::class.java)

        SPUtil.clear(this)

        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        App.instance.applicationContext.startActivity(intent)
    }

    /**
     * Throws if called before initComponent in onCreate, since appComponent is lateinit.
     */
    override fun getLifecycleProvider(): LifecycleProvider<*>{
        return appComponent.getLifecycleProvider()
    }

    override fun onBackPressed() {
        // Example with exitConfirmEnabled: the first press shows the toast and records the time,
        // and a second press 1500 ms later fails the > 2000 check and finishes. With the flag off,
        // every press finishes at once.
        if (exitConfirmEnabled
            && System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(App.instance.applicationContext,"在按一次退出",Toast.LENGTH_SHORT).show()
            this.lastBackPressTime = System.currentTimeMillis()
        } else {
            finish()
        }
    }

    /**
     * Order matters: the layout is set before views are looked up, and initComponent runs before
     * initExtras, initView and initData so those can use appComponent. ultimateBarEnabled
     * must be set before this runs, for example in a subclass initializer.
     */
    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        ActivityUtils.addActivity(this)
        initStatusBar()
        // Draws the status bar with the title_bg_shap drawable; this runs after initStatusBar, so
        // it is applied on top of those window flags.
        if(ultimateBarEnabled){
            UltimateBar.with(this).statusDark(false)
                .statusDrawable(resources.getDrawable(R.drawable.title_bg_shap))
                .statusDrawable2(resources.getDrawable(R.drawable.title_bg_shap))
                .applyNavigation(false)
                .navigationDark(false)
                .create()
                .drawableBar()
        }

        if (isTitleBarHidden) supportActionBar?.hide()
        initComponent()
        injectDependencies()
        initExtras()
        initView()
        initViews()
        initWidgets()
        initEvents()
        initListener()
        initData()
        loadData()
        registerNetReceiver()
    }
    /**
     * Forwards connectivity events: a connection of any type cancels the network dialog, and a
     * disconnect shows it.
     */
    inner class MyNetChangeObserve: NetChangeObserver {
        override fun onNetConnected(curType: NetUtils.NetType?) {
            dismissNetDialog()
        }
        override fun onNetDisConnect() {
            showNetErrorDialog()
        }

    }

    override fun onDestroy() {
        // Dialogs are cancelled before super.onDestroy. The observer and receiver removed below
        // are the ones registerNetReceiver added in onCreate, and the activity is then dropped
        // from ActivityUtils.
        hideLoading()
        dismissNetDialog()
        super.onDestroy()
        NetStateReceiver.removeRegisterObserver(myNetChangeObserve)
        unregisterReceiver(netWorkStateReceiver)
        ActivityUtils.removeActivity(this)
        System.out.println("注销netWorkStateReceiver")
    }

}
