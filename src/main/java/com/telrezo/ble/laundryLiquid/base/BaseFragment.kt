/*
 * Gives fragments the same loading, network-warning, login-expiry and message behaviour as
 * BaseActivity, with their own dependency component bound to the fragment lifecycle. Setup follows
 * lifecycle order: onAttach stores the host activity, onCreateView inflates the layout, builds
 * appComponent and calls the injection hooks, and onActivityCreated calls the view and data hooks.
 * Data loading through onLazyLoad waits until the view exists and the fragment is visible,
 * whichever happens last. The view cache is cleared when the view is destroyed, and the dialogs
 * are cancelled in onDestroy.
 */
package com.telrezo.ble.laundryLiquid.base

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import cn.pedant.SweetAlert.SweetAlertDialog
import com.example.baselibrary.injection.module.ActivityMoudle
import com.nispok.snackbar.Snackbar
import com.nispok.snackbar.SnackbarManager
import com.nispok.snackbar.listeners.ActionClickListener
import com.orhanobut.logger.Logger
import com.telrezo.ble.laundryLiquid.App
import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.dagger2.component.ActivityComponent
import com.telrezo.ble.laundryLiquid.dagger2.component.DaggerActivityComponent
import com.telrezo.ble.laundryLiquid.dagger2.module.LifecycleProviderModule
import com.telrezo.ble.laundryLiquid.mvp.view.IView
import com.telrezo.ble.laundryLiquid.ui.activity.LoginActivity
import com.telrezo.ble.laundryLiquid.utli.ActivityUtils
import com.telrezo.ble.laundryLiquid.utli.SPUtil
import com.telrezo.ble.laundryLiquid.widght.LoadingDialog
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.components.support.RxFragment

abstract class BaseFragment : RxFragment() , IView{
    protected lateinit var hostActivity: FragmentActivity
    var loadingMessage : String = "正在加载..."
    private var netDialog : SweetAlertDialog ?= null

    private var loadingDialog : LoadingDialog? = null
    /**
     * Set in onCreateView and read by findView, while findCachedView goes through getView()
     * instead.
     */
    private var rootView: View? = null
    /**
     * Set by onLazyLoad and never reset in this class, so the lazy load runs at most once per
     * fragment instance, even if the view is recreated.
     */
    private var isLazyLoaded: Boolean = false
    /**
     * Set at the end of onCreateView and stays true after the view is destroyed.
     */
    private var isViewCreated: Boolean = false
    private var viewCache: HashMap<Int, View?>? = null


    private fun showLoginExpiredSnackbar(delay:Long){
        SnackbarManager.show(Snackbar.with(getContext()).text("登录过期，请退出后重新登录").color(Color.BLUE)
            .actionLabel("去登录").duration(delay).actionListener(ActionClickListener {
            navigateToLogin()
        }),hostActivity)
    }

    lateinit var appComponent : ActivityComponent
    val mActivity: FragmentActivity
        get() = hostActivity

    private fun initComponent(){
        // Takes the App component and activity module from the host activity but uses this
        // fragment as the lifecycle provider, so lifecycle bindings follow the fragment.
        appComponent = DaggerActivityComponent.builder()
            .setAppComponent((activity?.application as App).appComponent)
            .setActivityModule(ActivityMoudle(activity!!))
            .setLifecycleModule(LifecycleProviderModule(this))
            .build()
    }

    /**
     * The initialization of data is generally performed in it.
     */
    protected open fun initData() {
    }
    /**
     * The bundle overloads receive the fragment's arguments, which are null when none were set.
     */
    protected open fun initData(bundle: Bundle?) {}
    protected open fun initInject() {}
    protected open fun initInjector() {}
    protected open fun initInjection() {}
    protected open fun injectDependencies() {}
    protected open fun initPresenter() {}
    protected open fun initView() {}
    protected open fun initView(bundle: Bundle?) {}
    protected open fun initListener() {}
    protected open fun loadData() {}
    protected open fun loadInitialData() {}

    fun showLoading(msg: String) {
        loadingMessage = msg
        showLoading()
    }

    fun onNetworkUnavailable() {
        showNetErrorDialog()
    }

    fun navigateBack() {
        // Delegates to the host, so with a BaseActivity host that has exitConfirmEnabled the
        // double-press rule applies.
        hostActivity.onBackPressed()
    }

    override fun showMessage(msg : String) {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        Toast.makeText(requireActivity(),msg,Toast.LENGTH_SHORT).show()
    }

    /**
     * 懒加载
     * 只有Fragment onCreateView好了之后才初始化
     */
    private fun lazyLoadIfVisible() {
        // 如果 View 没初始化好不进行加载
        if (!userVisibleHint || !isViewCreated || isLazyLoaded) {
            // Example in a ViewPager: setUserVisibleHint(true) before onCreateView returns here
            // because isViewCreated is false, and the load then happens from onActivityCreated. A
            // fragment outside a pager keeps the default hint of true and loads in
            // onActivityCreated.
            return
        }

        // 加载数据
        onLazyLoad()
    }

    /**
     * 进行数据加载为止true, 反之false;
     */
    protected open fun onLazyLoad() {
        // Set before the load calls. An override that skips super never sets it, so every later
        // visible hint would call onLazyLoad again.
        isLazyLoaded = true
        loadInitialData()
        loadData()
    }

    fun requireView(): View {
        // Throws before the first onCreateView and after onDestroyView, when getView() is null.
        return view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView()")
    }

    protected fun <T : View> findView(id: Int): T? {
        // Returns null before onCreateView; rootView is not cleared when the view is destroyed.
        return if (rootView == null) null else rootView!!.findViewById<T>(id)
    }


    /**
     * 初始化Arguments
     */
    protected open fun initArgs(bundle: Bundle?) {

    }
    open fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            // Returns null without caching when the fragment has no view, such as before
            // onCreateView or after onDestroyView.
            val fragmentView = getView() ?: return null
            view = fragmentView.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    protected open fun initViews() {
    }

    protected open fun initEvents() {

    }

    protected fun onViewReady() {

    }
    protected abstract fun getLayoutId() : Int
    override fun hideLoading() {
        loadingDialog?.cancel()
    }

    override fun showLoading() {
        hideLoading() // one loading dialog at a time
        loadingDialog = LoadingDialog(hostActivity,loadingMessage, R.mipmap.ic_dialog_loading)
        loadingDialog?.show()
    }

    fun showNetErrorDialog() {
        Logger.d("showNetDialog=${netDialog}")
        // Returns early while the dialog is visible, so repeated calls show only one dialog; the
        // confirm button cancels it.
        if (netDialog?.isShowing == true) return

        netDialog = SweetAlertDialog(hostActivity, SweetAlertDialog.WARNING_TYPE)
            .setTitleText("请检查网络?")
            .setContentText("当前无网络可使用\r\n请确保您已开启Wi-Fi或移动数据!")
            .setConfirmText("确定")
            .setConfirmClickListener({ it.cancel() })

        if (netDialog!=null&&!netDialog!!.isShowing)
            netDialog!!.show()

    }

    override fun finishView() {
        Toast.makeText(requireActivity(), "登录过期，请退出后重新登录", Toast.LENGTH_SHORT).show()

        showLoginExpiredSnackbar(8000)

    }
    fun dismissNetDialog(){
        netDialog?.cancel()

    }
    fun navigateToLogin() {
        // Finishes all tracked activities, clears SPUtil storage and starts LoginActivity with
        // FLAG_ACTIVITY_NEW_TASK through the fragment's context.
        ActivityUtils.finishAllActivities()
        val intent = Intent(App.instance.applicationContext,LoginActivity::class.java)

        SPUtil.clear(context)

        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context?.startActivity(intent)
    }


    override fun getLifecycleProvider(): LifecycleProvider<*>{
        return appComponent.getLifecycleProvider()
    }
    /**
     * Runs once the view exists: the view hooks, then the data hooks, then the lazy load if the
     * fragment is visible. initData runs before initArgs, so it cannot rely on values read from
     * arguments.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initView(arguments)
        initViews()
        initListener()
        initData()
        initData(arguments)
        initArgs(arguments)
        onViewReady()
        lazyLoadIfVisible()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // hostActivity is only usable from here on; showLoading, showNetErrorDialog and the login
        // snackbar depend on it.
        hostActivity = activity!!
    }

    override fun onCreateView(inflater: LayoutInflater, container : ViewGroup? , savedInstanceState : Bundle?) : View? {
        rootView = inflater.inflate(getLayoutId(), container, false)
        // appComponent is built before the injection hooks so they can use it.
        initComponent()
        initInject()
        initInjector()
        initInjection()
        injectDependencies()
        initPresenter()
        initEvents()
        // Set here; the lazy load itself waits for onActivityCreated, when the view is attached.
        isViewCreated = true
        return rootView
    }

    override fun onDestroy() {
        // Cancels the loading and network dialogs this fragment created before the fragment itself
        // is destroyed.
        hideLoading()
        dismissNetDialog()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, so they are dropped and findCachedView
        // fills the cache again from the next view.
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * 是否对用户可见
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only a change to visible can trigger the lazy load; hiding the fragment does nothing
        // here.
        if (isVisibleToUser) {
            lazyLoadIfVisible()
        }
    }

}
