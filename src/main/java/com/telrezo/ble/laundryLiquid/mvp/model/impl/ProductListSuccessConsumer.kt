/*
 * Handles a successful product-list page from ProductDataLoader. It stores the page in the shared
 * Ref, marks it with Constant.roleThree, tags it with the request's type and publishes it through
 * RxBus.
 */
package com.telrezo.ble.laundryLiquid.mvp.model.impl

import com.orhanobut.logger.Logger
import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.common.databus.RxBus
import com.telrezo.ble.laundryLiquid.data.domain.ProductInfoResponse
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref
import rx.functions.Func1

/**
 * 获取商品列表成功的消费者
 * @property type 请求发出时的类型标记
 * @property result Ref.ObjectRef<ProductInfoResponse?>
 */
internal class ProductListSuccessConsumer(
    private val type: Int,
    private val result: Ref.ObjectRef<ProductInfoResponse?>
) : Consumer<ProductInfoResponse?> {

    override fun accept(t: ProductInfoResponse?) {

        // If t is null, the ?. calls below do nothing and null is published.
        result.element = t

        result.element?.code = Constant.roleThree


        result.element?.type = type

        RxBus.instance.provide(Func1<Any, ProductInfoResponse?> {
            result.element
        })

        Logger.d("获取补货商品列表=$t")
    }
}
