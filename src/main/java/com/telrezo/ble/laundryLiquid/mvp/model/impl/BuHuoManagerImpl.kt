/*
 * Implements IBuHuoManager's restocking calls. Each one sends an authorized HTTP request bound to
 * the caller's lifecycle and publishes the result through RxBus.instance.provide, turning errors
 * from ExceptionHandle into an object of the same response type. getTeams, getMoreTeams,
 * getTeamProducts, getMoreTeamProducts and updateGoodsPrice send at once. getContainerInfo,
 * saveProductList, updateBattery and loadProducts instead hand RxBus a function that sends the
 * request when it is called. The mutable type field is shared state: the team and product methods
 * set it, and the request code copies it at send time into the result's type. Token and token type
 * are read once and cached per instance.
 */
package com.telrezo.ble.laundryLiquid.mvp.model.impl

import com.orhanobut.logger.Logger
import com.telrezo.ble.laundryLiquid.App
import com.telrezo.ble.laundryLiquid.common.BaseURL
import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.common.databus.RxBus
import com.telrezo.ble.laundryLiquid.data.domain.ContainerInfoRespose
import com.telrezo.ble.laundryLiquid.data.domain.ProductInfoResponse
import com.telrezo.ble.laundryLiquid.data.domain.SaveResponse
import com.telrezo.ble.laundryLiquid.data.domain.TeamsResponse
import com.telrezo.ble.laundryLiquid.data.domain.UpdateGoodsPriceResponse
import com.telrezo.ble.laundryLiquid.exception.ExceptionHandle
import com.telrezo.ble.laundryLiquid.mvp.model.IBuHuoManager
import com.telrezo.ble.laundryLiquid.utli.SPUtil
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import rx.functions.Func1
import rxhttp.wrapper.param.RxHttp
import javax.inject.Inject

class BuHuoManagerImpl @Inject constructor() : IBuHuoManager {

    // 当前请求的类型标记，写入返回结果的 type
    internal var type: Int = Constant.offsetZero

    /**
     * Read from SPUtil on first use and cached for this instance's lifetime, so a token saved
     * after that first read is not sent by this instance.
     */
    internal val token by lazy {
        SPUtil[App.instance.applicationContext, Constant.accessTokenKey, ""]
    }

    /**
     * Cached the same way as token. The two are joined by one space in each Authorization header
     * built here, in BatteryUpdater and in ProductDataLoader.
     */
    internal val tokenType by lazy {
        SPUtil[App.instance.applicationContext, Constant.tokenTypeKey, ""]
    }

    /**
     * The type tag is taken when the request is sent, so each result carries its own caller's tag
     * even when a later caller has set another before the response arrives.
     */
    private fun loadTeams(page: Int, lifecycleProvider: LifecycleProvider<*>) {
        // Captured by both lambdas below and assigned before each provide, so the published
        // function returns this request's response.
        var result: TeamsResponse? = null
        val tag = type

        // The page number and Constant.pageSize go as the current and size query parameters.
        RxHttp.get(BaseURL.baseUrl + Constant.teamPagePath)
            .add("current", page)
            .add("size", Constant.pageSize)
            .addHeader("Authorization", "$tokenType $token")
            .asObject(TeamsResponse::class.java)
            .bindToLifecycle(lifecycleProvider)?.subscribe(Consumer {

                result = it

                // The server's code is replaced by Constant.roleThree, the marking battery and
                // product-list results also get on success.
                result?.code = Constant.roleThree


                result?.type = tag

                // The result is published as a Func1 that returns it, the same shape every method
                // here hands RxBus for results.
                RxBus.instance.provide(Func1<Any, TeamsResponse?> {
                    result
                })

                Logger.d("获取场地列表=$it")
            }, Consumer {
                val exceptionMsg = ExceptionHandle.handleException(it)

                // An error becomes a new TeamsResponse carrying ExceptionHandle's message and code
                // and this request's tag, so subscribers handle one type for both outcomes.
                result = TeamsResponse().apply {

                    msg = exceptionMsg.message

                    code = exceptionMsg.code
                }


                result?.type = tag


                // Only the log depends on the throwable being non-null; the response is published
                // either way.
                if (it != null) {
                    Logger.e("获取场地列表=${it.message}")
                }


                RxBus.instance.provide(Func1<Any, TeamsResponse?> {
                    result
                })
            })
    }


    /**
     * This follows the same flow as loadTeams, filtered by teamCode. The type tag is likewise taken
     * when the request is sent.
     */
    private fun loadTeamProducts(
        teamCode: String,
        page: Int,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        var result: ProductInfoResponse? = null
        val tag = type

        // This is the same paged query as loadTeams with teamCode added, so only that team's
        // products come back.
        RxHttp.get(BaseURL.baseUrl + Constant.productByTeamCodePath)
            .add("current", page)
            .add("size", Constant.pageSize)
            .add("teamCode", teamCode)
            .addHeader("Authorization", "$tokenType $token")
            .asObject(ProductInfoResponse::class.java)
            .bindToLifecycle(lifecycleProvider)?.subscribe(Consumer {

                result = it

                result?.code = Constant.roleThree


                result?.type = tag

                RxBus.instance.provide(Func1<Any, ProductInfoResponse?> {
                    result
                })

                Logger.d("获取定价商品列表=$it")
            }, Consumer {
                val exceptionMsg = ExceptionHandle.handleException(it)

                // An error is wrapped the same way as in loadTeams: a new ProductInfoResponse with
                // ExceptionHandle's message and code, tagged below.
                result = ProductInfoResponse().apply {

                    msg = exceptionMsg.message

                    code = exceptionMsg.code
                }


                result?.type = tag


                if (it != null) {
                    Logger.e("获取定价商品列表=${it.message}")
                }

                RxBus.instance.provide(Func1<Any, ProductInfoResponse?> {
                    result
                })
            })
    }

    /**
     * getTeams and getMoreTeams both fetch teams, tagged offsetZero and codeOne. getMoreTeamProducts
     * and getTeamProducts both fetch team products, tagged codeOne and offsetZero. In the published
     * result, type is the only thing that tells each pair apart.
     */
    override fun getTeams(page: Int, lifecycleProvider: LifecycleProvider<*>) {
        type = Constant.offsetZero
        loadTeams(page, lifecycleProvider)
    }

    override fun getMoreTeamProducts(teamCode: String, page: Int, lifecycleProvider: LifecycleProvider<*>) {
        type = Constant.codeOne
        loadTeamProducts(teamCode, page, lifecycleProvider)
    }

    /**
     * Nothing is sent here directly. RxBus gets a function that sends the request when called and
     * returns its Disposable, so the caller can cancel it.
     */
    override fun getContainerInfo(cabinetNo: String?, lifecycleProvider: LifecycleProvider<*>) {
        RxBus.instance.provide(Func1<Any, Disposable?> {
            var ref: ContainerInfoRespose? = null
            RxHttp.get(BaseURL.baseUrl + Constant.runCabinetProductListPath)
                .add("cabinetNo", cabinetNo)
                .addHeader("Authorization", "$tokenType $token")
                .asObject(ContainerInfoRespose::class.java)
                .bindToLifecycle(lifecycleProvider)?.subscribe(Consumer {
                    Logger.d("货柜列表信息；$it")
                    ref = it
                    // A success is marked with Constant.codeTen rather than roleThree, and no type
                    // tag is set on these results.
                    ref?.code = Constant.codeTen

                    RxBus.instance.provide(Func1<Any, ContainerInfoRespose?> {
                        ref
                    })
                }, Consumer {
                    val exceptionMsg = ExceptionHandle.handleException(it)
                    // An error becomes a new ContainerInfoRespose with ExceptionHandle's code and
                    // message, published like a success.
                    ref = ContainerInfoRespose().apply {
                        code = exceptionMsg.code
                        msg = exceptionMsg.message
                    }
                    RxBus.instance.provide(Func1<Any, ContainerInfoRespose?> {
                        ref
                    })
                    if (it != null) {
                        Logger.e("货柜列表信息=${it.message}")
                    }
                })
        })
    }

    /**
     * The parameters go in the URL's query string rather than through add. currentPrice is written
     * with Double's toString, so 12.0 appears as 12.0 and 9.5 as 9.5.
     */
    override fun updateGoodsPrice(
        teamCode: String,
        productCode: String,
        currentPrice: Double,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        var ref: UpdateGoodsPriceResponse? = null

        RxHttp.post(BaseURL.baseUrl + Constant.updateProductPricePath + "?teamCode=$teamCode&productCode=$productCode&currentPrice=$currentPrice")
            .addHeader("Authorization", "$tokenType $token")
            .asObject(UpdateGoodsPriceResponse::class.java)
            .bindToLifecycle(lifecycleProvider)?.subscribe(Consumer {
                // The server's code is kept as sent. Unlike the list calls, nothing is overwritten
                // and no tag is set.
                ref = it
                RxBus.instance.provide(Func1<Any, UpdateGoodsPriceResponse?> {
                    ref
                })
                Logger.d("商品改价=$it")
            }, Consumer {
                val exceptionMsg = ExceptionHandle.handleException(it)
                ref = UpdateGoodsPriceResponse().apply {
                    msg = exceptionMsg.message
                    code = exceptionMsg.code
                }
                if (it != null) {
                    Logger.e("商品改价=${it.message}")
                }
                RxBus.instance.provide(Func1<Any, UpdateGoodsPriceResponse?> {
                    ref
                })
            })

    }

    override fun getMoreTeams(page: Int, lifecycleProvider: LifecycleProvider<*>) {
        type = Constant.codeOne
        loadTeams(page, lifecycleProvider)
    }

    override fun getTeamProducts(teamCode: String, page: Int, lifecycleProvider: LifecycleProvider<*>) {
        type = Constant.offsetZero
        loadTeamProducts(teamCode, page, lifecycleProvider)
    }

    /**
     * The whole product list goes as one string under the key parameter, sent through
     * RxHttp.postSaveProductList when the function given to RxBus is called.
     */
    override fun saveProductList(saveProductList: String, lifecycleProvider: LifecycleProvider<*>) {
        RxBus.instance.provide(Func1<Any?, Disposable?> {
            var ref: SaveResponse? = null
            RxHttp.postSaveProductList(BaseURL.baseUrl + Constant.saveProductListPath)
                .add("key", saveProductList)
                .addHeader("Authorization", "$tokenType $token")
                .asObject(SaveResponse::class.java)
                .bindToLifecycle(lifecycleProvider)?.subscribe(Consumer {
                    Logger.d("保存：$it")
                    ref = it
                    // data is set to true on any success response and to false on failure, so
                    // subscribers can branch on data alone.
                    ref?.data = true
                    RxBus.instance.provide(Func1<Any, SaveResponse?> {
                        ref
                    })
                }, Consumer {
                    // The new SaveResponse is created first so the error's code and message have
                    // an object to be written into.
                    ref = SaveResponse()
                    val exceptionMsg = ExceptionHandle.handleException(it)
                    ref?.data = false
                    ref?.code = exceptionMsg.code
                    ref?.msg = exceptionMsg.message
                    RxBus.instance.provide(Func1<Any, SaveResponse?> {
                        ref
                    })
                    if (it != null) {
                        Logger.e("保存=${it.message}")
                    }
                })
        })
    }

    /**
     * Sending happens in BatteryUpdater.call; this method only hands that function to RxBus.
     */
    override fun updateBattery(cabinetNo: String, electric: Int, specs: String, lifecycleProvider: LifecycleProvider<*>) {
        RxBus.instance.provide(BatteryUpdater(this, cabinetNo, electric, specs, lifecycleProvider))
    }

    /**
     * 换货的商品列表：第一页标记 offsetZero（替换列表），后续页标记 codeOne（追加）。
     */
    override fun loadProducts(page: Int, lifecycleProvider: LifecycleProvider<*>) {
        // Page 1 gets the offsetZero tag. Page 2, or any other value including 0, gets codeOne.
        type = if (page == 1) Constant.offsetZero else Constant.codeOne
        // ProductDataLoader copies type when it is built here, right after type is set, so a later
        // call that changes type does not retag this request.
        RxBus.instance.provide(ProductDataLoader(this, page, lifecycleProvider))
    }
}
