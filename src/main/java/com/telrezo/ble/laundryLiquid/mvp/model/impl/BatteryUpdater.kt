/*
 * Sends a battery-level upload request when called and publishes the outcome on RxBus, whether it
 * succeeded or failed. BuHuoManagerImpl.updateBattery hands a new instance to RxBus.provide. The
 * token and token type are read from that manager, and the request is bound to the given
 * lifecycle.
 */
package com.telrezo.ble.laundryLiquid.mvp.model.impl

import com.orhanobut.logger.Logger
import com.telrezo.ble.laundryLiquid.common.BaseURL
import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.common.databus.RxBus
import com.telrezo.ble.laundryLiquid.data.domain.UpdateBatteryResponse
import com.telrezo.ble.laundryLiquid.exception.ExceptionHandle
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import rx.functions.Func1
import rxhttp.wrapper.param.RxHttp

/**
 * 更新电量指令
 * @property impl BuHuoManagerImpl
 * @property cabinetNo String
 * @property electric Int
 * @property specs String
 * @property lifecycleProvider LifecycleProvider<*>
 */
internal class BatteryUpdater(
    private val impl: BuHuoManagerImpl,
    private val cabinetNo: String,
    private val electric: Int,
    private val specs: String,
    private val lifecycleProvider: LifecycleProvider<*>
) : Func1<Any?, Disposable?> {
    /**
     * The argument is ignored. A new request is sent each time this is called, and the returned Disposable
     * lets the caller cancel it.
     */
    override fun call(unused: Any?): Disposable? {
        // Holds the response that the published function returns. It is assigned before each
        // provide call, so subscribers get this request's result.
        var ref: UpdateBatteryResponse? = null

        return RxHttp.get(BaseURL.baseUrl + Constant.updateBatteryPath)
            .add("cabinetNo", cabinetNo)
            .add("electric", electric)
            .add("specs", specs)
            .addHeader("Authorization", "${impl.tokenType} ${impl.token}")
            .asObject(UpdateBatteryResponse::class.java)
            .bindToLifecycle(lifecycleProvider)?.subscribe(Consumer {

                ref = it

                // The server's code is replaced by Constant.roleThree, the same marking the team
                // and product-list results get on success.
                ref?.code = Constant.roleThree

                RxBus.instance.provide(Func1<Any, UpdateBatteryResponse?> {
                    ref
                })
                Logger.d("上传电量=$it")
            }, Consumer {
                val exceptionMsg = ExceptionHandle.handleException(it)
                // On failure a new response is built from ExceptionHandle's message and code, so
                // subscribers get the same type for either outcome.
                ref = UpdateBatteryResponse().apply {
                    msg = exceptionMsg.message
                    code = exceptionMsg.code
                }

                if (it != null) {
                    Logger.e("上传电量=${it.message}")
                }

                RxBus.instance.provide(Func1<Any, UpdateBatteryResponse?> {
                    ref
                })
            })
    }
}
