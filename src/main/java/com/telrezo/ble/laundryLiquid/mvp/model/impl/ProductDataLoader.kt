package com.telrezo.ble.laundryLiquid.mvp.model.impl

import com.telrezo.ble.laundryLiquid.common.BaseURL
import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.data.domain.ProductInfoResponse
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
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

    // The type tag as loadProducts set it for this request; a later request sets its own.
    private val type = impl.type

    /**
     * The argument is ignored. This returns the subscription's Disposable so the caller can cancel the
     * request, or null if bindToLifecycle gives null.
     */
    override fun call(unused: Any?): Disposable? {
        val result = Ref.ObjectRef<ProductInfoResponse?>()
        return RxHttp.get(BaseURL.baseUrl + Constant.productInfoPagePath)
            .add("current", page)
            .add("size", Constant.pageSize)
            .addHeader("Authorization", "${impl.tokenType} ${impl.token}")
            .asObject(ProductInfoResponse::class.java)
            .bindToLifecycle(lifecycleProvider)
            ?.subscribe(ProductListSuccessConsumer(type, result), ProductListErrorConsumer(type, result))
    }

}
