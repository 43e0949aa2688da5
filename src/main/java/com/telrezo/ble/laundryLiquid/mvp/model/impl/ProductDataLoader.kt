package com.telrezo.ble.laundryLiquid.mvp.model.impl

import com.orhanobut.logger.Logger
import com.telrezo.ble.laundryLiquid.common.BaseURL
import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.common.databus.RxBus
import com.telrezo.ble.laundryLiquid.data.domain.ProductInfoResponse
import com.telrezo.ble.laundryLiquid.exception.ExceptionHandle
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import rx.functions.Func1
import rxhttp.wrapper.param.RxHttp

/**
 * 分页获取商品列表，并通过 RxBus 发布结果
 */
internal class ProductDataLoader(
    private val impl: BuHuoManagerImpl,
    private val page: Int,
    private val lifecycleProvider: LifecycleProvider<*>
) : Func1<Any?, Disposable?> {

    /**
     * p0 is ignored. This returns the subscription's Disposable so the caller can cancel the
     * request, or null if bindToLifecycle gives null.
     */
    override fun call(p0: Any?): Disposable? {


        var result: ProductInfoResponse? = null


        return RxHttp.get(BaseURL.getBaseUrl() + Constant.productInfoPagePath)
            .add("current", page)
            .add("size", Constant.pageSize)
            .addHeader("Authorization", "${impl.tokenType} ${impl.token}")
            .asObject(ProductInfoResponse::class.java)
            .bindToLifecycle(lifecycleProvider)?.subscribe(Consumer {

                result = it

                // Successful pages always carry Constant.roleThree, the same as the list loads in
                // BuHuoManagerImpl.
                result?.code = Constant.roleThree


                // impl.type is read when the response arrives. A later call on impl that changes
                // type therefore also changes this tag.
                result?.type = impl.type

                RxBus.instance.provide(Func1<Any, ProductInfoResponse?> {
                    result
                })

                Logger.d("获取商品列表=$it")
            }, Consumer {

                val exceptionMsg = ExceptionHandle.handleException(it)

                result = ProductInfoResponse().apply {

                    msg = exceptionMsg.message

                    code = exceptionMsg.code
                }

                result?.type = impl.type

                if (it != null) {
                    Logger.e("获取商品列表=${it.message}")
                }

                RxBus.instance.provide(Func1<Any, ProductInfoResponse?> {
                    result
                })
            })


    }

}
