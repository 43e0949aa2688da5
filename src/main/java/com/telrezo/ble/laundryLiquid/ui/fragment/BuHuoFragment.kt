/*
 * Runs the scan-connect-refill and flow-calibration screen for a dispensing cabinet. A scanned QR
 * string is split into a cabinet name, which the presenter uses to load slot data, and a MAC
 * address, which BleManager connects to. On connect, notifications are enabled on a
 * characteristic, and that triggers a status query. MyBleNotifyCallback deciphers the replies and
 * uploads the battery level, retries command 0x02, saves the stock or updates the calibration
 * panels. Buttons send open and calibration frames through writeData, using nextFrameSeq,
 * macAddress and boxName, so a scan must set those two fields before any frame is built.
 */
package com.telrezo.ble.laundryLiquid.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.bluetooth.BluetoothGatt
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.EditText
import android.widget.GridView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import com.alibaba.fastjson.JSON
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.utils.HexUtil
import com.google.android.flexbox.FlexboxLayoutManager
import com.hjq.bar.TitleBar
import com.jakewharton.rxbinding2.view.RxView
import com.nispok.snackbar.Snackbar
import com.nispok.snackbar.SnackbarManager
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.telrezo.ble.laundryLiquid.App
import com.telrezo.ble.laundryLiquid.R
import com.telrezo.ble.laundryLiquid.showLongToast
import com.telrezo.ble.laundryLiquid.showToast
import com.telrezo.ble.laundryLiquid.isValidMac
import com.telrezo.ble.laundryLiquid.onViewClick
import com.telrezo.ble.laundryLiquid.base.BaseActivity
import com.telrezo.ble.laundryLiquid.base.BaseMvpFragment
import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.dagger2.component.DaggerBuHuoComponent
import com.telrezo.ble.laundryLiquid.dagger2.module.BuHuoModule
import com.telrezo.ble.laundryLiquid.data.SaveProductList
import com.telrezo.ble.laundryLiquid.data.domain.ContainerInfoRespose
import com.telrezo.ble.laundryLiquid.data.domain.ProductInfoResponse
import com.telrezo.ble.laundryLiquid.listener.OnChangeProductListener
import com.telrezo.ble.laundryLiquid.listener.OnItemClickListener
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.BuHuoPresenter
import com.telrezo.ble.laundryLiquid.mvp.view.BuHuoView
import com.telrezo.ble.laundryLiquid.ui.activity.CommonActivity
import com.telrezo.ble.laundryLiquid.ui.activity.MainActivity
import com.telrezo.ble.laundryLiquid.ui.adapter.BuHuoAdapter
import com.telrezo.ble.laundryLiquid.ui.adapter.GoodsListAdapter
import com.telrezo.ble.laundryLiquid.ui.adapter.RecyclerAdapter
import com.telrezo.ble.laundryLiquid.utli.BleData
import com.telrezo.ble.laundryLiquid.utli.BleUtils
import com.telrezo.ble.laundryLiquid.utli.MyPercent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.uuzuche.lib_zxing.activity.CaptureActivity

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.fragment_buhuo.*

import org.jetbrains.anko.doAsync

import java.util.concurrent.TimeUnit

class BuHuoFragment : BaseMvpFragment<BuHuoPresenter>(), BuHuoView {
    /**
     * One notify callback object is reused for every notify subscription, so each connection's
     * replies go to the same handler.
     */
    private val bleNotifyCallback by lazy { MyBleNotifyCallback() }
    private val rxPermissions by lazy { RxPermissions(this) }
    private val boxAdapter by lazy { BuHuoAdapter(mActivity) }
    private val goodsAdapter by lazy { GoodsListAdapter(mActivity) }
    /**
     * The adapter is given the calibrationValues list itself, so values added to that list appear
     * after notifyDataSetChanged without being passed again.
     */
    private val recyclerAdapter by lazy { RecyclerAdapter(activity, calibrationValues) }
    /**
     * Inflated on first access only; later reads return the same inflated view.
     */
    private val viewStub by lazy { (findView(R.id.vs_flex) as ViewStub?)?.inflate() }
    /**
     * Set once any scan result arrives; setUserVisibleHint reads it to decide whether to hide the
     * host title bar.
     */
    private var hasScanResult = false
    /**
     * True after a mode-0 write succeeds. Cleared by a mode-1 write, a write failure, a status
     * reply, an open reply or a disconnect. While true, rlScan refuses to start a new scan.
     */
    private var openBoxSuccess = false
    /**
     * Set only when the 0x93 reply arrives; the accurate-calibration capacity button refuses input
     * until then.
     */
    private var dischargeTimeSet = false
    /**
     * While true, the normal-calibration button does nothing; the re-calibrate button sets it back
     * to false.
     */
    private var accurateCalibration = false
    private var averageText: EditText? = null        // 流速值-平均值 标定输入框

    private lateinit var parentActivity: BaseActivity
    /**
     * Counts the 0x02 retries sent for the device-initialising status bit; see the notify
     * callback.
     */
    private var selectCount = 0
    /**
     * Total product pages from the last first-page load; load-more stops once goodsPage passes it.
     */
    private var pages = 0
    private var goodsPage = 1
    private var refreshLayout: SmartRefreshLayout? = null
    private var hostType: Int = 0

    private val sendBytes get() = BleData.lastPlain    // 最近发出的开柜/补货命令明文
    private var frameSeq = 0x00.toByte()    // 帧序号

    private lateinit var progressDialog: ProgressDialog
    private lateinit var operatingAnim: Animation

    private var boxName: String? = null      //mac码和箱柜码
    private var macAddress: String? = null

    private var bleDevice: BleDevice? = null
    private var boxLoadState = 2     //已加载容器信息 1，  失败 2,   无权限3
    private var scanMode = 1     //扫描模式： 1补液2标定
    private val selectedBytes = arrayListOf<Byte>()

    private val scanRequestCode = 18888
    /**
     * The Gatt callback sets 0, 1, 2 and 3; scan clicks and connectBle force 3 after
     * disconnecting. Every frame sender checks for 1 when its delayed runnable runs, not when the
     * button is pressed.
     */
    private var connectState = 3     //蓝牙状态：0 连接中，1 已连接，2 连接失败，3 已断开
    /**
     * Holds milliseconds per millilitre, at most 8 entries. The 0xB0 reply clears it.
     */
    private val calibrationValues = arrayListOf<Long>()    // 精准标定值列表
    /**
     * Bound to the looper of the thread that constructs the fragment; every delayed frame send
     * runs through it.
     */
    private val handler = Handler()
    init {
        // Configures the shared BleManager singleton each time a fragment is constructed: one
        // reconnect attempt after 5000 ms, writes split into 20-byte packets, a 10 s connect
        // timeout and a 5 s operation timeout.
        BleManager.getInstance().enableLog(true).setReConnectCount(1, 5000L).setSplitWriteNum(20).setConnectOverTime(10000L)
            .setOperateTimeout(5000)
    }

    companion object {
        /**
         * Stores the title and page type under the two Constant keys that initData reads back.
         */
        fun newInstance(title: String,pageType: Int): BuHuoFragment {
            val args = Bundle()
            args.putString(Constant.titleKey, title)
            args.putInt(Constant.pageTypeKey, pageType)
            val fargment = BuHuoFragment()
            fargment.arguments = args
            return fargment
        }
    }

    @SuppressLint("CheckResult")
    override fun showContainers(boxList: List<ContainerInfoRespose.DataBean>) {
        boxLoadState = 1
        if (boxList.isNotEmpty() && boxList[0] != null) {
            boxAdapter.setDataList(boxList)
            selectedBytes.clear()
            selectedBytes.addAll(getBoxesToOpen(boxList).toList())
        }
    }

    override fun showNoPermission() {
        boxLoadState = 3
        Toast.makeText(requireActivity(), "无权限获取该柜信息", Toast.LENGTH_SHORT).show()
    }

    override fun showRefillError(msg: String) {
        boxLoadState = 2
        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * First-page result: replaces the goods list, records the page count and ends the
     * pull-to-refresh animation.
     */
    override fun showProduct(data: ProductInfoResponse.DataBean) {
        pages = data.pages
        data.records.run {
            if (this.isNotEmpty() && this[0] != null) {
                goodsAdapter.setGoodsList(this)
            } else {
                Toast.makeText(requireActivity(), "未获取到商品信息", Toast.LENGTH_SHORT).show()
            }
        }
        refreshLayout?.finishRefresh()
    }

    /**
     * Next-page result: appends to the goods list and ends the load-more animation, even when the
     * page is empty.
     */
    override fun showMoreProducts(data: ProductInfoResponse.DataBean) {
        data.records.run {
            if (this.isNotEmpty() && this[0] != null) {
                goodsAdapter.addGoods(this)
            } else {
                Toast.makeText(requireActivity(), "未获取到商品信息", Toast.LENGTH_SHORT).show()
            }
        }
        refreshLayout?.finishLoadMore()
    }

    override fun showSuccess(msg: String) {
        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
    }

    override fun showWarning(msg: String) {
        refreshLayout?.finishRefresh()
        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * The Dagger component fills mPresenter during inject(this), so attachView has to come after
     * it.
     */
    override fun initInject() {
        super.initInject()
        DaggerBuHuoComponent.builder()
            .appComponent(appComponent)
            .buHuoModule(BuHuoModule())
            .build()
            .inject(this)
        mPresenter.attachView(this)
    }

    override fun showFailure(msg: String) {
        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
        refreshLayout?.finishLoadMore()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        val hostTitle = savedInstanceState?.getString(Constant.titleKey)
        hostType = savedInstanceState?.getInt(Constant.pageTypeKey) as Int
        // The host title is shown on the scan button.
        tvScan.text = "$hostTitle"
        // 换货模式：货道的换品按钮弹出商品列表
        if (hostType == Constant.flagOne) boxAdapter.setOnChangeProductListener(object : OnChangeProductListener {
            override fun onProductChanged(position: Int, view: View) = showGoods(position, view)
        })
        // parentActivity is set only when the host activity matches the page type. onActivityResult
        // and setUserVisibleHint read it.
        when (hostType) {
            Constant.flagZero -> {
                if (activity !is MainActivity)return
                parentActivity=activity as MainActivity
            }
            Constant.flagOne -> {
                if (activity !is CommonActivity)return
                parentActivity=activity as CommonActivity
            }
        }
    }
    //扫码
    @SuppressLint("CheckResult")
    override fun initViews() {
        super.initViews()
        tvScan.visibility = View.VISIBLE
        llContainer.visibility = View.GONE
        llOperation.visibility = View.GONE
        progressDialog = ProgressDialog(activity)
        progressDialog.setMessage("连接中...")
        operatingAnim = AnimationUtils.loadAnimation(activity, R.anim.rotate)
        operatingAnim.interpolator = LinearInterpolator() //设置匀线性的
        rvBox.layoutManager = LinearLayoutManager(activity)
        rvBox.adapter = boxAdapter
        // ensure emits a single Boolean that is true only if both CAMERA and VIBRATE are granted.
        // With Bluetooth off, it asks to enable it and does not scan; the user has to tap again.
        RxView.clicks(tvScan).compose(rxPermissions.ensure<Any>(Manifest.permission.CAMERA, Manifest.permission.VIBRATE)).subscribe(Consumer<Boolean> { granted ->

            if (!granted) {
                showToast("没开启摄像头权限")
                return@Consumer
            }
            val bluetoothManager = BleManager.getInstance()
            if (!bluetoothManager.isBlueEnable()) {
                showToast("请先开启蓝牙")
                BleManager.getInstance().enableBluetooth()
            } else {
                // Any state other than disconnected (3) is torn down and marked 3 first, so that
                // connectBle takes its connect branch when the scan result comes back.
                if (connectState != 3) {
                    disconnectBle()
                    connectState = 3
                }
                selectedBytes.clear()
                startActivityForResult(Intent(App.instance, CaptureActivity::class.java), scanRequestCode)
            }
        })
        //扫描二维码
        RxView.clicks(rlScan).compose(rxPermissions.ensure<Any>(Manifest.permission.CAMERA, Manifest.permission.VIBRATE))
            .subscribe(Consumer<Boolean> { granted ->
                if (!granted) {
                    showToast("没开启摄像头权限")
                    return@Consumer
                }
                val bluetoothManager = BleManager.getInstance()
                if (!bluetoothManager.isBlueEnable()) {
                    showToast("请先开启蓝牙")
                    BleManager.getInstance().enableBluetooth()
                } else {
                    if (connectState != 3) {
                        disconnectBle()
                        connectState = 3
                    }
                    if (openBoxSuccess) {
                        showSnackbar("正在开柜中...")
                        return@Consumer
                    }
                    selectedBytes.clear()
                    startActivityForResult(Intent(App.instance, CaptureActivity::class.java), scanRequestCode)
                }
            })
        // Resets replenishStage to 1, so the next save success does not send the clear-flag frame.
        RxView.clicks(tvSave).throttleFirst(2L, TimeUnit.SECONDS).subscribe(Consumer<Any> {
            replenishStage = 1
        })

        // throttleFirst drops repeat taps within 2 s, which keeps one tap from queuing several
        // open frames.
        RxView.clicks(mBtnUnLock).throttleFirst(2L, TimeUnit.SECONDS).subscribe(Consumer<Any> {
            sendOpenBoxCommand()
        })

        RxView.clicks(mBtnReplenishment).throttleFirst(1L, TimeUnit.SECONDS).subscribe(Consumer<Any> {
            resetCalibrationUi()              // 重设校准界面
            showCapacityPanel()               // 显示补货水量输入界面
            viewStub?.run { if (visibility == View.VISIBLE) visibility = View.GONE }
        })
        RxView.clicks(mBtnCalibration).throttleFirst(1L, TimeUnit.SECONDS).subscribe(Consumer<Any> {
            if (accurateCalibration) return@Consumer  // 如果是精准标定则按钮无效
            hideCapacityPanel()               // 隐藏补液量输入面板
            showNormalCalibration()           // 显示标准
        })

        RxView.clicks(mBtnSure).throttleFirst(2L, TimeUnit.SECONDS).subscribe(Consumer<Any> {
            // Litres in the range 1 to 254 are converted to millilitres and written to every slot;
            // for example, 20 saves currentNum 20000 on each row.
            val capacity = etCapacity.text.trim().toString()
            if (capacity.isEmpty()) {
                showToast("请输入补液容量")
                return@Consumer
            }
            val capacityReal = Integer.parseInt(capacity)
            if (capacityReal <= 0 || capacityReal >= 255) {
                showLongToast("补液容量需大于0升，且小于255L")
                return@Consumer
            }
            saveCabinetProducts(capacityReal * 1000)
        })
        //标准-开始校准
        RxView.clicks(mBtnStartCalibration).throttleFirst(1L, TimeUnit.SECONDS).subscribe(Consumer<Any> {
            // Shows the discharge input before the device answers, then sends the calibration time
            // frame with BleData.normalTime after the 200 ms delay.
            llNormalCapacity.visibility = View.VISIBLE
            llLiquidDischarge.visibility = View.VISIBLE
            mBtnSureCalibration.visibility = View.VISIBLE
            sendCalibrateTime(BleData.normalTime)
        })
        //标准-确认标定
        RxView.clicks(mBtnSureCalibration).throttleFirst(2L, TimeUnit.SECONDS).subscribe(Consumer<Any> {
            // Blank or zero input is rejected before the division below.
            val capacity = etLiquidDischargeCapacity.text.trim().toString()
            if (capacity.isEmpty() || capacity.toLong() == 0L) {
                showToast("请输入出液容量")
                return@Consumer
            }
            val capacityLong = capacity.toLong()
            // Integer division of BleData.normalTime (milliseconds) by the entered mL. If
            // normalTime were 10000, 50 mL would give 200. An entry of 0 is asked for again above.
            val expected = BleData.normalTime / capacityLong
            sendDischargeCommand(expected)
        })

        //精准标定   按钮
        RxView.clicks(mBtnAccurateCalibration).throttleFirst(1L, TimeUnit.SECONDS).subscribe(Consumer<Any> {
            // Accurate mode hides the capacity panel and lays the flex panel over the calibration
            // area; the normal-calibration button is ignored until re-calibrate clears the flag.
            accurateCalibration = true  // 精准标定  流速标定时不可见
            resetCalibrationUi()        // 重设校准界面
            hideCapacityPanel()         // 隐藏补液量输入面板
            initRecyclerView()          // 初始化精准标定列表

        })
    }

    //初始化精准标定列表
    @SuppressLint("CheckResult")
    private fun initRecyclerView() {
        viewStub?.visibility = View.VISIBLE
        val recyclerView = viewStub?.findViewById<RecyclerView>(R.id.recyclerView)
        val inputTime = viewStub?.findViewById<EditText>(R.id.etTime)
        val realCapacity = viewStub?.findViewById<EditText>(R.id.etLiquidCapacity)
        averageText = viewStub?.findViewById<EditText>(R.id.etExpected)
        val sureTime = viewStub?.findViewById<Button>(R.id.mBtnSureTime)
        val sureCapacity = viewStub?.findViewById<Button>(R.id.mBtnSureCapacity)
        val sureCalibration = viewStub?.findViewById<Button>(R.id.mBtnSureAverage)
        val reCalibrationBtn = viewStub?.findViewById<Button>(R.id.mBtnNormalCalibration)

        // The integers are the flexbox WRAP, ROW and FLEX_START constants, so the value chips fill
        // rows left to right and wrap.
        val mLayoutManager = FlexboxLayoutManager(activity).apply {
            this.setFlexWrap(1)
            this.setFlexDirection(0)
            this.setJustifyContent(0)
            this.setAlignItems(0)
        }
        recyclerView?.layoutManager = mLayoutManager
        recyclerView?.adapter = recyclerAdapter
        // Tapping a chip removes that item through the adapter. The average shown in averageText
        // is not recomputed here.
        recyclerAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int, itemView: View) {
                recyclerAdapter.removeItem(position)
            }
        })
        //出液时间 确认按钮
        if (sureTime != null) {
            RxView.clicks(sureTime).throttleFirst(2L, TimeUnit.SECONDS).subscribe(Consumer<Any> {
                // The input is in seconds and is sent in milliseconds; for example, 5 becomes
                // 5000. The device's 0x93 reply then sets dischargeTimeSet.
                val inputTimeStr = inputTime?.text?.trim()?.toString()
                if (inputTimeStr.isNullOrEmpty()) {
                    showToast("请输入出液时间（s）")
                    return@Consumer
                }
                sendCalibrateTime(inputTimeStr!!.toLong() * 1000)
            })
        }
        // 实际出液容量 确认按钮
        sureCapacity?.onViewClick {
            if (!dischargeTimeSet) {
                showToast("请先确定出液时间")
                return@onViewClick
            }
            val realCapacityStr = realCapacity?.text?.trim()?.toString()
            if (realCapacityStr.isNullOrEmpty() || realCapacityStr.toLong() == 0L) {
                showToast("请输入实际出液容量（mL）")
                return@onViewClick
            }
            val inputTimeStr = inputTime?.text?.trim()?.toString()
            if (inputTimeStr.isNullOrEmpty()) {
                showToast("请输入出液时间（s）")
                return@onViewClick
            }
            val inputTimeLong = inputTimeStr!!.toLong()
            val realCapacityLong = realCapacityStr!!.toLong()

            // Milliseconds per millilitre, truncated: 5 s and 30 mL give 5000 / 30 = 166. A
            // capacity of 0 is asked for again above.
            val expectedValue = inputTimeLong * 1000 / realCapacityLong
            // The limit is checked after the value is computed, so a ninth entry is computed and
            // then dropped.
            if (calibrationValues.size >= 8) {
                showToast("最多只能添加8个标定值")
                return@onViewClick
            }
            calibrationValues.add(expectedValue)
            // Averages the Long values as a Double; for example, 166 and 170 give 168.0, which the
            // field shows as "168.0".
            val average = calibrationValues.average()
            averageText?.setText("$average")

            recyclerAdapter.notifyDataSetChanged()
        }
        //平均值 确认按钮
        if (sureCalibration != null) {
            RxView.clicks(sureCalibration).throttleFirst(2L, TimeUnit.SECONDS).subscribe(Consumer<Any> {
                // The text may have been edited by hand. Math.round rounds half up to a Long; for
                // example, "168.0" sends 168 and "166.5" sends 167.
                val averageStr = averageText?.text?.trim()?.toString()
                if (averageStr.isNullOrEmpty()) {
                    showToast("请输入平均标定值")
                    return@Consumer
                }
                val average = Math.round(averageStr!!.toDouble())
                Logger.d("expectedLong=$average")
                sendDischargeCommand(average)
            })
        }
        //重新标定-按钮
        reCalibrationBtn?.onViewClick {
            // Back to normal mode: the flex panel hides and the standard calibration controls show
            // again.
            accurateCalibration = false  // 精准标定置否
            viewStub?.visibility = View.GONE       // 精度标定列表不可见
            showNormalCalibration()     // 显示非精准标定面板
        }
    }

    /**
     * 换货：弹出商品列表（下拉刷新、上拉加载更多），选中的商品换到 position 货道，确认补液时随货道一起保存
     */
    private fun showGoods(position: Int, anchor: View) {
        // A focusable full-screen popup. The adapter is shared across popups, so its list keeps
        // earlier pages until the next first-page load replaces them.
        val contentView = View.inflate(activity, R.layout.pw_select, null)
        val popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        contentView.findViewById<TextView>(R.id.tvListTitle).text = "选择商品"
        contentView.findViewById<GridView>(R.id.gv_select).adapter = goodsAdapter
        // The listener is replaced on each popup, capturing this slot position. The chosen code
        // and name are written into boxAdapter's rows, and saveCabinetProducts later reads them
        // from there.
        goodsAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(index: Int, itemView: View) {
                val goods = goodsAdapter.getGoodsList()[index]
                boxAdapter.getDataList()[position].productCode = goods.productCode
                boxAdapter.getDataList()[position].productName = goods.productName
                boxAdapter.notifyDataSetChanged()
                popupWindow.dismiss()
            }
        })
        refreshLayout = contentView.findViewById(R.id.freshLayout)
        refreshLayout?.setOnRefreshListener { goodsPage = 1; mPresenter.loadProducts(goodsPage) }
        // goodsPage is incremented before the check; with pages = 3, taps load pages 2 and 3, and
        // the next tap only ends the animation while goodsPage keeps growing.
        refreshLayout?.setOnLoadMoreListener { if (++goodsPage <= pages) mPresenter.loadProducts(goodsPage) else it.finishLoadMore() }
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0)
        // Every opening restarts at page 1, whatever was loaded before.
        goodsPage = 1
        mPresenter.loadProducts(goodsPage)
    }

    override fun getLayoutId() = R.layout.fragment_buhuo

    @SuppressLint("CheckResult")
    override fun onSubmitSuccess() {
        showLongToast("补货成功")
        showSnackbar("补货成功")
        Logger.d("补货成功")
        selectedBytes.clear()
        mPresenter.loadContainerInfo(boxName)
        if (replenishStage==2)
            //清除标志
        handler.post {
                writeData(bleDevice, BleData.buildClearFlagFrame(nextFrameSeq(), macAddress!!, boxName!!),1)
            }
    }
/**
 * 1 means a normal save. 2 means the save was triggered by the device's 0x10 status bit and must
 * be followed by the clear-flag frame.
 */
private var replenishStage=1    //补货状态，一阶段，二阶段


    override fun onBatteryUpdated() {
        Logger.d("上传电量成功")
    }

    override fun finishView() {
        super.finishView()
    }
    override fun showBatteryUpdateError(msg: String) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // CaptureActivity returns result_type 1 with the decoded text, or 2 when decoding failed.
        // Null data means the scan was cancelled, so the scan view is restored.
        if (requestCode == scanRequestCode) {
            if (data != null) {
                val bundle = data.extras ?: return
                if (bundle.getInt("result_type") == 1) {
                    val result = bundle.getString("result_string")
                    // parseMacAddress also sets boxName as a side effect; parseBoxName then
                    // overwrites it, so its value is the one kept (null when there is no '#').
                    macAddress = parseMacAddress(result)
                    boxName = parseBoxName(result)
                    if (boxName != null && boxName!!.length < 20) {
                        tvBoxNum.text = "货柜$boxName"
                        mPresenter.loadContainerInfo(boxName)                 //请求网络获取箱柜信息
                    }
                    Logger.d("mac=$macAddress，name=$boxName")

                    // On bad input, parseMacAddress returns a message string rather than null, and
                    // isValidMac is what keeps that text from being used as an address.
                    macAddress?.run {
                        if (isValidMac(this)) {
                            connectBle(this)
                            return@run
                        }
                        Toast.makeText(requireActivity(), "二维码格式错误", Toast.LENGTH_SHORT).show()
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(requireActivity(), "解析二维码失败", Toast.LENGTH_SHORT).show()
                }
                // Any returned data, even a failed decode, switches to the operation view and
                // hides the host title bar.
                hasScanResult = true
                parentActivity.findViewById<TitleBar>(R.id.titleBar).visibility = View.GONE
                tvScan.visibility = View.GONE             //扫码界面隐藏
                llOperation.visibility = View.VISIBLE     //操作界面显示
                llContainer.visibility = View.VISIBLE     //货柜界面显示
            } else {
                parentActivity.findViewById<TitleBar>(R.id.titleBar).visibility = View.VISIBLE
                tvScan.visibility = View.VISIBLE             //扫码界面显示
                llOperation.visibility = View.GONE     //操作界面隐藏
                llContainer.visibility = View.GONE     //货柜界面隐藏
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disconnects every device and destroys the BleManager singleton; the init block
        // configures it again when another fragment is constructed.
        closeBle()
    }
    private fun closeBle() {
        disconnectBle()
        BleManager.getInstance().destroy()
    }
    override fun onStop() {
        super.onStop()
        // Stops a visible connecting dialog from outliving the fragment's visible phase.
        progressDialog.cancel()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // hasScanResult is set only after onActivityResult has used parentActivity, so this
            // read follows an assignment.
            if (hasScanResult) {
                if(parentActivity is MainActivity){
                    (parentActivity as MainActivity).setTitleBarHidden(true)
                }
            }
        }
    }
    /**
     * Returns the 1-based positions of slots whose currentNum is 0; for example, currentNum [5, 0,
     * 0] gives [2, 3].
     */
    private fun getBoxesToOpen(list: List<ContainerInfoRespose.DataBean>): ByteArray {
        val byteA = arrayListOf<Byte>()
        if (list.isEmpty()) {
            Toast.makeText(requireActivity(), "未获取到货柜信息", Toast.LENGTH_SHORT).show()
            return byteA.toByteArray()
        }

        for (i in list.withIndex()) {
            if (i.value.currentNum == 0) {
                byteA.add((i.index + 1).toByte())
            }
        }
        val bytes = byteA.toByteArray()
        for (i in bytes.indices) {
            Logger.d("需要开柜=${bytes[i]}号")
        }
        return byteA.toByteArray()
    }

    /**
     * 保存该箱柜的所有商品：每个货道记为 capacity（mL），capacity 为 null 时保留货道现有库存
     */
    @SuppressLint("CheckResult")
    private fun saveCabinetProducts(capacity: Int?) {
        // Builds one DTO per row, with id, productCode and either the given capacity or the row's
        // own currentNum, then serialises it with fastjson for the presenter. Success comes back
        // through onSubmitSuccess.
        val dataList = boxAdapter.getDataList()
        val runCabinetProductDtoList = arrayListOf<SaveProductList.RunCabinetProductDtoListBean>()
        if (!dataList.isNullOrEmpty()) {
            for (i in dataList.indices) {
                val runCabinetProductDtoListBean = SaveProductList.RunCabinetProductDtoListBean()
                runCabinetProductDtoListBean.id = dataList[i].id
                runCabinetProductDtoListBean.currentNum = capacity ?: dataList[i].currentNum
                Logger.d("currentPrice=${dataList[i].currentPrice}")
                runCabinetProductDtoListBean.productCode = dataList[i].productCode
                runCabinetProductDtoList.add(runCabinetProductDtoListBean)
            }
            val savaData = SaveProductList()
            savaData.runCabinetProductDtoList = runCabinetProductDtoList
            val jsonString = JSON.toJSONString(savaData)
            mPresenter.saveProductList(jsonString)
        } else {
            Toast.makeText(requireActivity(), "保存失败，没有货柜信息", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Only states 2 (failed) and 3 (disconnected) start a connection. From 0 or 1, the call just
     * disconnects and sets 3, and nothing connects on that call.
     */
    private fun connectBle(macAddress: String) {
        if (connectState != 3 && connectState != 2) {
            disconnectBle()
            connectState = 3
        } else {
            BleManager.getInstance().connect(macAddress, MyBleGattCallback())
        }
    }

    private fun disconnectBle() {
        BleManager.getInstance().disconnectAllDevice()
    }
    /**
     * Called from the fail and disconnect callbacks. It stops notifications and drops every
     * callback registered for the device, so a later connection registers fresh ones.
     */
    private fun resetBleDevice(it: BleDevice?) {
        BleManager.getInstance().stopNotify(
            it, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff4-0000-1000-8000-00805f9b34fb"
        )
        BleManager.getInstance().removeNotifyCallback(it, "0000fff4-0000-1000-8000-00805f9b34fb")
        BleManager.getInstance().removeConnectGattCallback(it)
        BleManager.getInstance().clearCharacterCallback(it)
    }

    private fun notifyCharacteristic(device: BleDevice?, service: String, characteristic: String) {
        BleManager.getInstance().notify(device, service, characteristic, bleNotifyCallback)
    }

    //写数据
    private fun writeData(it: BleDevice?, bytes: ByteArray,mode:Int) {
        // Because writes are split into 20-byte packets, onWriteSuccess can fire once per packet.
        // Mode 0 (open, command and calibration frames) sets openBoxSuccess; mode 1 (status query
        // and clear flag) clears it.
        BleManager.getInstance().write(it, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb", bytes, object : BleWriteCallback() {
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                openBoxSuccess = mode == 0
                    Logger.i("onWriteSuccess：" + HexUtil.formatHexString(justWrite))

            }
            override fun onWriteFailure(exception: BleException?) {
                Logger.i("onWriteFailure：$exception")
                openBoxSuccess = false
            }
        })
    }
    private fun showSnackbar(msg: String) {
        // A blue bar shown for 3000 ms on mActivity. The text comes from each caller.
        Snackbar.with(context)
            .text(msg).color(Color.BLUE).duration(3000L)
            .also { SnackbarManager.show(it, mActivity) }
    }
    /**
     * Uses the text after the first '?' if there is one, then the part before the first '#',
     * upper-cased: "x?ab12#aabbccddeeff" gives "AB12". Empty input or a missing '#' returns null.
     */
    private fun parseBoxName(result: String?): String? {
        if (result.isNullOrEmpty()) {
            return null
        }
        if (result.contains("?")) {
            return extractBoxName(result.split("?")[1])
        }
        return extractBoxName(result)
    }
    /**
     * Only the part before the first '#' is kept and upper-cased; input without '#' gives null.
     */
    private fun extractBoxName(string: String): String? {
        if (!string.contains("#")) {
            return null
        }
        return string.split("#")[0].toUpperCase()
    }
    /**
     * 解析二维码字符串
     * @param result 形如 "...?箱柜名#mac码" 格式
     */
    private fun parseMacAddress(result: String?): String? {
        // Empty input returns an error message instead of an address; see onActivityResult.
        if (result.isNullOrEmpty()) {
            return "二维码格式错误"
        }
        if (result.contains("?")) {
            return parseMacAndName(result.split("?")[1])
        }
        return parseMacAndName(result)
    }
    /**
     * 解析箱柜名和mac码
     * @param str 形如 "箱柜名#mac码" 格式
     * @return mac码，12位时按两位一组以冒号分隔
     */
    private fun parseMacAndName(str: String): String {
        // For example, "ab12#aabbccddeeff" sets boxName "AB12" and returns "AA:BB:CC:DD:EE:FF". A
        // colon follows each odd index except the last, so 12 characters become 17. With more than
        // one '#', only the second segment is used as the MAC.
        if (!str.contains("#")) {
            return "二维码格式错误"
        }
        val mac = str.split("#")[1].toUpperCase()        //mac码
        boxName = str.split("#")[0].toUpperCase()       //箱柜名
        val chars = mac.toCharArray()
        if (!mac.contains(":") && chars.size == 12) {
            val sb = StringBuffer()
            for (i in chars.indices) {
                sb.append(chars[i])
                if (i % 2 == 1 && i < chars.size - 1) {
                    sb.append(":")
                }
            }
            return sb.toString()
        }
        return mac
    }
    /**
     * 显示补液量输入面板
     */
    fun showCapacityPanel() {
        llCapacity.visibility = View.VISIBLE
        mBtnSure.visibility = View.VISIBLE
    }
    fun hideCapacityPanel() {
        llCapacity.visibility = View.GONE
        mBtnSure.visibility = View.GONE
    }
    //重设校准UI
    fun resetCalibrationUi() {
        // Hides the start-calibration button, the normal capacity row and the discharge inputs
        // together, so each mode starts from a blank panel.
        mBtnStartCalibration.visibility = View.GONE
        llNormalCapacity.visibility = View.GONE
        hideLiquidDischarge()
    }
    fun showNormalCalibration() {
        llNormalCapacity.visibility = View.VISIBLE
        mBtnStartCalibration.visibility = View.VISIBLE
        mBtnAccurateCalibration.visibility = View.VISIBLE
    }
    private fun showLiquidDischarge() {
        llLiquidDischarge.visibility = View.VISIBLE
        mBtnSureCalibration.visibility = View.VISIBLE
    }
    private fun hideLiquidDischarge() {
        llLiquidDischarge.visibility = View.GONE
        mBtnSureCalibration.visibility = View.GONE
    }
    private fun sendOpenBoxCommand() {
        // The 200 ms delay lets the state check see the latest connectState. The frame builders
        // use macAddress and boxName with !!, so both must have been set by a scan.
        handler.postDelayed({
            if (connectState == 1) {
                writeData(bleDevice, BleData.buildRefillFrame(nextFrameSeq(), macAddress!!, boxName!!),0)
            } else {
                showSnackbar("蓝牙已断开")
            }
        }, 200)
    }
    //发送查询命令
    private fun sendStatusQuery() {
        // Mode 1, so a successful write clears openBoxSuccess. It runs after notifications are
        // enabled (or fail) and after each device-initialising retry.
        handler.postDelayed({
            if (connectState == 1) {
                writeData(bleDevice, BleData.buildStatusQueryFrame(nextFrameSeq(), macAddress!!, boxName!!),1)
            } else {
                showSnackbar("蓝牙已断开")
            }
        }, 200)
    }
    //生成帧序号
    private fun nextFrameSeq(): Byte {
        //自增
        frameSeq++

        if (frameSeq > 0xFF) {
            frameSeq = 0x00
        }

        return frameSeq
    }
    @SuppressLint("CheckResult")
    private fun sendCommand(command: Byte, bleDevice: BleDevice?) {
        // Unlike the other senders, it has no delay and no connectState check. It is called from
        // the doAsync retry thread.
        writeData(bleDevice, BleData.buildCommandFrame(nextFrameSeq(), command, macAddress!!, boxName!!),0)
    }
    /**
     * 校准出液时间
     * @param time
     */
    private fun sendCalibrateTime(time: Long) {
        // The snackbar shows whole seconds; for example, a time of 5000 reads "5s", and 5999 also
        // reads "5s".
        handler.postDelayed({
            if (connectState == 1) {
                showSnackbar("校准出液时间${time / 1000}s")
                writeData(bleDevice, BleData.buildCalibrateLiquidFrame(nextFrameSeq(), time, macAddress!!, boxName!!),0)
            } else {
                showSnackbar("蓝牙已断开")
            }
        }, 200)
    }
    //发送出液容量标定
    private fun sendDischargeCommand(capacity: Long) {
        // Sends the ms-per-mL value, either the normal result (normalTime / mL) or the rounded
        // accurate average.
        handler.postDelayed({
            if (connectState == 1) {
                writeData(bleDevice, BleData.buildCalibrateStandardFrame(nextFrameSeq(), capacity, macAddress!!, boxName!!),0)
            } else {
                showSnackbar("蓝牙已断开")
            }
        }, 200)
    }
    //使能通知接收数据
    private fun enableNotify(bleDevice: BleDevice?) {
        notifyCharacteristic(
            bleDevice,
            "0000fff0-0000-1000-8000-00805f9b34fb",
            "0000fff4-0000-1000-8000-00805f9b34fb"
        )
    }
    /**
     * A new instance is created for each connect call; its callbacks update connectState and
     * bleDevice.
     */
    inner class MyBleGattCallback : BleGattCallback() {

        /**
         * 开始连接设备
         */
        override fun onStartConnect() {
            // The dialog is touched only while the activity is not finishing, which keeps show or
            // dismiss away from a closing window.
            if (!mActivity.isFinishing)
                progressDialog.show()
            tvBleSate?.text = "蓝牙:" +
                    App.instance.applicationContext.getString(R.string.connectting)
            connectState = 0
        }
        /**
         * 连接成功
         *
         * @param iBleDevice
         * @param gatt
         * @param i
         */
        override fun onConnectSuccess(iBleDevice: BleDevice?, gatt: BluetoothGatt?, i: Int) {
            // State and device are stored first, so that frame senders see them. Notifications are
            // enabled 150 ms later, and their success starts the status query.
            connectState = 1
            bleDevice = iBleDevice
            handler.postDelayed({
                enableNotify(iBleDevice)
            }, 150)
            mActivity.runOnUiThread {
                tvBleSate?.text = "蓝牙:连接成功"
                Logger.i("onConnectSuccess:${iBleDevice?.mac}")
                if (!mActivity.isFinishing)
                    progressDialog.dismiss()
            }
        }
        /**
         * 连接故障
         *
         * @param iBleDevice
         * @param exception
         */
        override fun onConnectFail(iBleDevice: BleDevice?, exception: BleException?) {
            // State 2 lets the next scan's connectBle connect again without a disconnect.
            resetBleDevice(iBleDevice)
            connectState = 2
            mActivity.runOnUiThread {
                tvBleSate?.text = "蓝牙:" +
                        App.instance.applicationContext.getString(R.string.connect_fail)
                Logger.i("onConnectFail:${iBleDevice?.mac}")
                if (!mActivity.isFinishing)
                    progressDialog.dismiss()
                Toast.makeText(requireActivity(), getString(R.string.connect_fail), Toast.LENGTH_SHORT)
                    .show()
            }
        }
        /**
         * 失去连接
         *
         * @param isActiveDisConnected 是否主动断开
         * @param iBleDevice
         * @param gatt
         * @param i
         */
        override fun onDisConnected(isActiveDisConnected: Boolean, iBleDevice: BleDevice?, gatt: BluetoothGatt?, i: Int) {
            // Clears openBoxSuccess so rlScan can start a new scan, and sets state 3.
            openBoxSuccess = false
            resetBleDevice(iBleDevice)
            connectState = 3
            mActivity.runOnUiThread {
                tvBleSate?.text = "蓝牙:" +
                        App.instance.applicationContext.getString(R.string.active_disconnected)
                Logger.i("onDisConnected:${iBleDevice?.mac}")
                showToast(App.instance.applicationContext.getString(R.string.active_disconnected))
                if (!mActivity.isFinishing)
                    progressDialog.dismiss()
            }
        }
    }

    /**
     * Handles the notify subscription result and every notification frame from the device.
     */
    inner class MyBleNotifyCallback : BleNotifyCallback() {

        override fun onNotifySuccess() {
            // Once notifications are on, a status query is sent so that the first reply reports
            // battery and state.
            sendStatusQuery()
        }
        /**
         * 蓝牙通知接收到数据
         *
         * @param data
         */
        override fun onCharacteristicChanged(data: ByteArray?) {
            // Drops the first byte and the last two before deciphering; a 19-byte frame leaves 16
            // bytes. A notification shorter than 3 bytes makes copyOfRange throw.
            val receiveData = BleUtils.bCrypt_Decrypt(data?.copyOfRange(1, data.size - 2), 16)
            Logger.i("解密接收后数据=${BleUtils.bytesToHex(receiveData)}")
            val version: Byte?
            if (receiveData.size > 15) {
                if (receiveData[5] == 0xA0.toByte())   // 查询回复
                {
                    Logger.d("查询回复----------------------")
                    // The last byte is the battery level. It is shown as a percentage of 100 and
                    // uploaded with boxName and the slot count as text.
                    val batteryLevel = receiveData.last()
                    version = receiveData[2]
                    val electricity = MyPercent.format(batteryLevel.toInt(), 100)
                    tvElectricity?.text = "设备电量：$electricity"
                    mPresenter.updateBattery(boxName!!, batteryLevel.toInt(), "${boxAdapter.itemCount}")
                    Logger.d("version =${version.toInt()},设备电量：$electricity,isSendOpenBoxSuccess=$openBoxSuccess")
                    openBoxSuccess = false

                    // The bits are tested in order and only the first set bit is handled; for
                    // example, 0xC0 runs the undervoltage branch only, and the initialising retry
                    // is skipped.
                    val stateByte = receiveData[9]
                    when {
                        stateByte.toInt() and 0x80 != 0x00 -> {
                            showToast("设备电池欠压，请及时充电")
                            showSnackbar("设备电池欠压，请及时充电")
                        }
                        stateByte.toInt() and 0x40 != 0x00 -> {
                            Logger.d("分机初始化")
                            // While selectCount is 0 to 6, each init reply sends one more 0x02
                            // command and asks for the status again 500 ms later: seven from a
                            // fresh fragment. At 7 it disconnects and resets to 1, so later rounds
                            // allow six retries.
                            if (selectCount <=6) {
                                selectCount++
                                doAsync {
                                    sendCommand(0x02, bleDevice)
                                    Logger.d("selectCount=$selectCount")
                                    SystemClock.sleep(500)
                                    sendStatusQuery()
                                }
                            } else {
                                Logger.d("selectCount=$selectCount")
                                selectCount = 1
                                Logger.i("设备故障")
                                showLongToast("设备故障")
                                showSnackbar("设备故障,无法开柜")
                                disconnectBle()
                            }

                        }
                        // This bit warns and disconnects at once, without any retry.
                        stateByte.toInt() and 0x20 != 0x00 -> {

                            showLongToast("设备分机故障")
                            showSnackbar("设备分机故障,开柜可能会失败")
                            disconnectBle()
                        }
                        // Stage 2 saves every slot with its current stock (null capacity);
                        // onSubmitSuccess then sends the clear-flag frame.
                        stateByte.toInt() and 0x10 != 0x00 -> {       //补货标志
                            Logger.d("清除补货标志")
                            replenishStage=2
                            saveCabinetProducts(null)      // 各货道按现有库存上传
                        }
                        else -> {
                        }
                    }
                    // The raw battery byte is compared against 20 on every status reply, whichever
                    // state branch ran above.
                    if (batteryLevel <= 20) {
                        requireActivity().runOnUiThread {
                            showToast("设备电量过低，请更换电源")
                            showSnackbar("设备电量过低，请更换电源")
                        }
                    }
                } else if (receiveData[5] == 0x90.toByte())    // 开柜回复
                {
                    Logger.d("开柜回复----------------------")
                    // Open replies are checked against the last plain command in BleData. With
                    // none recorded, the reply is ignored.
                    if (sendBytes.isEmpty()) return
                    // If byte 7 is not 0xFF, each sent byte from index 5 on that is nonzero is
                    // compared with reply byte i + 3 (for example, sent[5] with reply[8]); a match
                    // shows success. The branch also clears openBoxSuccess and, unless
                    // disconnected, closes BLE after a 2 s background sleep.
                    if (receiveData[7] != 0xFF.toByte()) {


                        for (i in sendBytes.indices) {
                            if (i > 4) {
                                if (sendBytes[i] != 0x00.toByte()) {
                                    if (sendBytes[i] == receiveData[i + 3]) {
                                        requireActivity().runOnUiThread {
                                            showToast("开柜成功")
                                        }
                                    }
                                }

                                openBoxSuccess = false
                                if (connectState != 3) {
                                    doAsync {
                                        SystemClock.sleep(2 * 1000)
                                        closeBle()
                                    }
                                }
                            }
                        }
                        return
                    }
                    // When byte 7 is 0xFF, byte 8 (masked to 0 to 255) picks the failure message.
                    // Codes outside 1 to 5 show nothing.
                    when (receiveData[8].toInt() and 0xFF) {
                        0x01 -> {
                            requireActivity().runOnUiThread {
                                showLongToast("开柜失败")
                                showSnackbar("开柜失败")
                            }
                        }
                        0x02 -> {
                            requireActivity().runOnUiThread {
                                showLongToast("开柜验证失败")
                                showSnackbar("开柜验证失败")
                            }
                        }
                        0x03 -> {
                            requireActivity().runOnUiThread {
                                showLongToast("开柜失败，设备忙")
                                showSnackbar("开柜失败，设备忙")
                            }
                        }
                        0x04 -> {
                            requireActivity().runOnUiThread {
                                showLongToast("开柜失败，参数错误")
                                showSnackbar("开柜失败，参数错误")
                            }
                        }
                        0x05 -> {
                            requireActivity().runOnUiThread {
                                showLongToast("开柜失败,电池欠压或者从机初始化中")
                                showSnackbar("开柜失败,电池欠压或者从机初始化中")
                            }
                        }

                    }
                } else if (receiveData[5] == 0x91.toByte() && receiveData[8] == 0x01.toByte()) {      //补货成功
                    requireActivity().runOnUiThread {
                        showLongToast("补货成功")
                        showSnackbar("补货成功")
                    }
                    Logger.d("补货成功")
                } else if (receiveData[5] == 0x92.toByte() && receiveData[8] == 0x01.toByte()) {      //开锁成功
                    Logger.d("开锁成功")
                    requireActivity().runOnUiThread {
                        showLongToast("开锁成功")
                        showSnackbar("开锁成功")
                    }
                } else if (receiveData[5] == 0x93.toByte() && receiveData[8] == 0x01.toByte()) {      //标定出液时间成功
                    // This flag is what lets the accurate-calibration capacity button accept
                    // values; the discharge inputs are shown on the UI thread.
                    dischargeTimeSet = true
                    requireActivity().runOnUiThread {
                        Logger.d("出液时间成功")
                        showLiquidDischarge()
                    }
                } else if (receiveData[5] == 0xB0.toByte()) {               //校准-标准值
                    // A successful standard-value reply clears the accurate list, the average and
                    // the normal capacity input, so the next calibration starts empty.
                    Logger.d("校准-标准值成功")
                    requireActivity().runOnUiThread {
                        showLongToast("设定标准值成功")
                        showSnackbar("设定标准值成功")
                        hideLiquidDischarge()       //隐藏出液量输入框
                        calibrationValues.clear()
                        recyclerAdapter.notifyDataSetChanged()
                        averageText?.setText("")
                        etLiquidDischargeCapacity?.setText("")
                    }
                }
            }
        }

        /**
         * A status query is still sent when the subscription fails, so the device is queried even
         * though its reply may not be delivered.
         */
        override fun onNotifyFailure(exception: BleException?) {
            Logger.d("onNotifyFailure:$exception")
            sendStatusQuery()
        }
    }

}
