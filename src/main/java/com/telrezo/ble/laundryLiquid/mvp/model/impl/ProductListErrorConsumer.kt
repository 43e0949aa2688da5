/*
 * Handles a failed product-list page request from ProductDataLoader. It wraps the error from
 * ExceptionHandle in a ProductInfoResponse and stores it in the Ref that the success consumer also
 * writes. It then tags the response and publishes it through RxBus.
 */
package com.telrezo.ble.laundryLiquid.mvp.model.impl

import com.orhanobut.logger.Logger
import com.telrezo.ble.laundryLiquid.common.databus.RxBus
import com.telrezo.ble.laundryLiquid.data.domain.ProductInfoResponse
import com.telrezo.ble.laundryLiquid.exception.ExceptionHandle
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref
import rx.functions.Func1

/**
 * 获取商品列表失败的消费者
 * @property type 请求发出时的类型标记
 * @property result Ref.ObjectRef<ProductInfoResponse?>
 */
internal class ProductListErrorConsumer(
    private val type: Int,
    private val result: Ref.ObjectRef<ProductInfoResponse?>
) : Consumer<Throwable?> {

    override fun accept(t: Throwable?) {
        val exceptionMsg = ExceptionHandle.handleException(t)

        // A new object is stored instead of null, so subscribers always get a ProductInfoResponse
        // carrying the error's message and code.
        result.element = ProductInfoResponse().apply {

            msg = exceptionMsg.message

            code = exceptionMsg.code
        }


        // The tag of this request, as in the success consumer.
        result.element?.type = type


        if (t != null) {
            Logger.e("获取补货商品列表=${t.message}")
        }

        RxBus.instance.provide(Func1<Any, ProductInfoResponse?> {
            result.element
        })


    }
}
