/*
 * Fetches paged record lists (sales, refunds, refund reviews, withdrawals, income, replenishment
 * and electricity info) and an order's payment detail, and sends refund approval or refusal, all
 * through authenticated RxHttp calls bound to the caller's lifecycle. Each public load or loadMore
 * method writes a page marker into the shared `type` field and then calls a private fetcher, which
 * copies that marker into the response. Nothing is returned to the caller. Every answer, success
 * or failure, is handed to RxBus.instance.addProducer as a lambda that yields the response object.
 * A failure becomes an otherwise empty response of the same class, carrying the message and code
 * from ExceptionHandle, so subscribers receive the same response class on both paths.
 */
package com.telrezo.ble.laundryLiquid.mvp.model.impl

import com.alibaba.fastjson.JSON
import com.orhanobut.logger.Logger
import com.telrezo.ble.laundryLiquid.App
import com.telrezo.ble.laundryLiquid.common.BaseURL
import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.common.databus.RxBus
import com.telrezo.ble.laundryLiquid.data.domain.AgreeParam
import com.telrezo.ble.laundryLiquid.data.domain.AgreeResponse
import com.telrezo.ble.laundryLiquid.data.domain.IncomeDetailResponse
import com.telrezo.ble.laundryLiquid.data.domain.OrderDetailResponse
import com.telrezo.ble.laundryLiquid.data.domain.RefundResponse
import com.telrezo.ble.laundryLiquid.data.domain.RefundReviewResponse
import com.telrezo.ble.laundryLiquid.data.domain.RefuseResponse
import com.telrezo.ble.laundryLiquid.data.domain.ReplenishmentInfoResponse
import com.telrezo.ble.laundryLiquid.data.domain.SalesRecordResponse
import com.telrezo.ble.laundryLiquid.data.domain.SupplementaryElectricityInfoResponse
import com.telrezo.ble.laundryLiquid.data.domain.WithdrawRecordResponse
import com.telrezo.ble.laundryLiquid.exception.ExceptionHandle
import com.telrezo.ble.laundryLiquid.mvp.model.IRecordManager
import com.telrezo.ble.laundryLiquid.utli.SPUtil
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import rxhttp.wrapper.param.RxHttp
import javax.inject.Inject

class RecordManagerImpl @Inject constructor(): IRecordManager {
    /**
     * Page marker: offsetZero for a first load and codeOne for a load more. Each public load
     * method writes it just before its request, but the subscribe callbacks read it only when the
     * answer arrives. The value copied into a response is therefore whatever the field holds at
     * that moment.
     */
    private var type = Constant.offsetZero
    /**
     * Read from SPUtil only on first access. Kotlin's lazy then caches it for this instance's
     * lifetime, so a token stored afterwards is not picked up here.
     */
    private val token by lazy {
        SPUtil[App.instance.applicationContext, Constant.accessTokenKey, ""]
    }
    /**
     * Cached the same way as token. The two are joined with a space to form the Authorization
     * header of every request below.
     */
    private val tokenType by lazy {
        SPUtil[App.instance.applicationContext, Constant.tokenTypeKey, ""]
    }

    /**
     * First page of sales records. The marker is offsetZero, and `id` is sent as the `current`
     * page number.
     */
    override fun loadSalesRecords(id: Int, lifecycleProvider: LifecycleProvider<*>) {
        type = Constant.offsetZero
        getSalesRecord(id,lifecycleProvider)
    }

    /**
     * Unlike the list fetchers, this keeps the server's `code` on success. `type` tells the paired
     * callers' answers apart (first page or load more).
     */
    private fun getOrderDetail(
        orderCode: String,
        current: Int,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        // Captured by the producer lambdas below, so each lambda returns the response assigned
        // just before that lambda is registered.
        var ref: OrderDetailResponse? = null
        // The query carries orderCode, current (the caller's id) and the fixed page size. Example:
        // loadMoreOrderDetail(2, "A1", lp) asks for page 2 of order A1's details, and the
        // published response carries type codeOne.
        RxHttp.get("${BaseURL.baseUrl}${Constant.payDetailPagePath}")
            .add("orderCode", orderCode)
            .add("current", current)
            .add("size", Constant.pageSize)
            .addHeader("Authorization", "$tokenType $token")
            .asObject(OrderDetailResponse::class.java)
            .bindToLifecycle(lifecycleProvider)
            .subscribe({
                ref = it
                ref?.type = type
                RxBus.instance.addProducer {
                    ref
                }
                Logger.d("getOrderDetail=${it?.toString()}")
            },
                {
                    // Maps the raw throwable to a message and code. The subscriber gets a fresh
                    // OrderDetailResponse holding only these and the current marker.
                    val throwable = ExceptionHandle.handleException(it)
                    ref = OrderDetailResponse()
                    ref?.msg = throwable.message
                    ref?.code = throwable.code
                    ref?.type = type
                    RxBus.instance.addProducer {
                        ref
                    }
                    // Logs the original throwable's message, not the one ExceptionHandle produced.
                    it?.let { throwable -> Logger.e("getOrderDetail=${throwable.message}") }
                })
    }

    override fun loadOrderDetail(id: Int, orderCode: String, lifecycleProvider: LifecycleProvider<*>) {
        type = Constant.offsetZero
        // Mind the argument order: the fetcher takes orderCode first, and `id` becomes the page
        // number.
        getOrderDetail(orderCode,id,lifecycleProvider)
    }

    override fun refuseRefund(
        id: Int,
        reason: String,
        orderCode: String,
        channelNo: String,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        // The whole request is built inside the lambda given to addProducer. That lambda's last
        // expression is the subscribe call, so this outer producer yields the Disposable, while
        // the inner producers yield the response.
        RxBus.instance.addProducer{
            var ref: RefuseResponse? = null
            // PUT with a JSON body: the refund id, order code, channel number, refundStatus fixed
            // to Constant.platformCode, and the refusal reason.
            RxHttp.putJson("${BaseURL.baseUrl}${Constant.refundPath}")
                .add("id", id)
                .add("orderCode", orderCode)
                .add("channelNo", channelNo)
                .add("refundStatus", Constant.platformCode)
                .add("refuseReason", reason)
                .addHeader("Authorization", "$tokenType $token")
                .asObject(RefuseResponse::class.java)
                .bindToLifecycle(lifecycleProvider)
                .subscribe({
                    // Neither path here sets `type`, and on success the server's `code` is passed
                    // on unchanged.
                    ref = it
                    RxBus.instance.addProducer {
                        ref
                    }
                    Logger.d("拒绝退款=${it?.toString()}")
                },
                    {
                        val throwable = ExceptionHandle.handleException(it)
                        // A failure becomes an empty RefuseResponse holding ExceptionHandle's
                        // message and code, published the same way as a success.
                        ref = RefuseResponse()
                        ref?.msg = throwable.message
                        ref?.code = throwable.code
                        RxBus.instance.addProducer {
                            ref
                        }
                        it?.let { throwable -> Logger.e("拒绝退款=${throwable.message}") }
                    })
        }
    }

    /**
     * The request runs inside the RxBus producer lambda, like refuseRefund and agreeRefund. The
     * other fetchers subscribe directly.
     */
    private fun getSalesRecord(current: Int, lifecycleProvider: LifecycleProvider<*>){
        RxBus.instance.addProducer{
            // As in refuseRefund, the outer lambda's value is the subscription. The records reach
            // subscribers only through the inner producers.
            var ref: SalesRecordResponse? = null
            // Page request with `current` set to the caller's id and `size` set to
            // Constant.pageSize. No other filters are sent.
            RxHttp.get("${BaseURL.baseUrl}${Constant.payInfoPagePath}")
                .add("current", current)
                .add("size", Constant.pageSize)
                .addHeader("Authorization", "$tokenType $token")
                .asObject(SalesRecordResponse::class.java)
                .bindToLifecycle(lifecycleProvider)
                .subscribe({
                    // Example: loadMoreSalesRecords(3, lp) sets type to codeOne and requests
                    // current=3. On success the published response carries code codeEleven and
                    // type codeOne.
                    ref = it
                    // The server's code is overwritten with Constant.codeEleven on every success,
                    // so subscribers never see it here. On failure they get ExceptionHandle's code
                    // instead.
                    ref?.code = Constant.codeEleven
                    ref?.type = type
                    RxBus.instance.addProducer {
                        ref
                    }
                    Logger.d("销售记录=${it?.toString()}")
                },
                    {
                        // The failure path stamps the marker as well, so a failed load more can be
                        // told from a failed first page by `type`.
                        val throwable = ExceptionHandle.handleException(it)
                        ref = SalesRecordResponse()
                        ref?.msg = throwable.message
                        ref?.code = throwable.code
                        ref?.type = type
                        RxBus.instance.addProducer {
                            ref
                        }
                        it?.let { throwable -> Logger.e("销售记录=${throwable.message}") }
                    })
        }
    }

    override fun agreeRefund(
        id: Int,
        orderCode: String,
        channelNo: String,
        amount: Double,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        RxBus.instance.addProducer{
            var ref: AgreeResponse? = null
            // AgreeParam is built in the order channelNo, id, orderCode, amount. fastjson's
            // JSON.toJSON converts it, and the result is sent as the single parameter "key".
            val param = AgreeParam(channelNo, id, orderCode, amount)
            // POST to the confirm-refund path. Unlike refuseRefund, it carries no refundStatus and
            // no reason.
            RxHttp.post("${BaseURL.baseUrl}${Constant.confirmRefundPath}")
                .add("key", JSON.toJSON(param))
                .addHeader("Authorization", "$tokenType $token")
                .asObject(AgreeResponse::class.java)
                .bindToLifecycle(lifecycleProvider)
                .subscribe({
                    // As with refuseRefund, no `type` is set and the server's code is kept.
                    ref = it
                    RxBus.instance.addProducer {
                        ref
                    }
                    Logger.d("同意退款=${it?.toString()}")
                },
                    {
                        val throwable = ExceptionHandle.handleException(it)
                        // A failure becomes an empty AgreeResponse with the handled message and
                        // code.
                        ref = AgreeResponse()
                        ref?.msg = throwable.message
                        ref?.code = throwable.code
                        RxBus.instance.addProducer {
                            ref
                        }
                        it?.let { throwable -> Logger.e("同意退款=${throwable.message}") }
                    })
        }
    }

    /**
     * Same page request as loadSalesRecords. Only the `type` marker differs (codeOne instead of
     * offsetZero).
     */
    override fun loadMoreSalesRecords(id: Int, lifecycleProvider: LifecycleProvider<*>) {
        type = Constant.codeOne
        getSalesRecord(id,lifecycleProvider)
    }

    override fun loadMoreOrderDetail(id: Int, orderCode: String, lifecycleProvider: LifecycleProvider<*>) {
        // Same argument order as loadOrderDetail: `id` is the page number and orderCode goes
        // first.
        type = Constant.codeOne
        getOrderDetail(orderCode,id,lifecycleProvider)
    }

    override fun loadRefundRecords(id: Int, lifecycleProvider: LifecycleProvider<*>) {
        // First page of refund records. getRefundRecord follows getSalesRecord's shape, including
        // issuing the request inside an addProducer lambda.
        type = Constant.offsetZero
        getRefundRecord(id,lifecycleProvider)
    }

    private fun getRefundRecord(current: Int, lifecycleProvider: LifecycleProvider<*>) {
        RxBus.instance.addProducer{
            var ref: RefundResponse? = null
            // Same query as the sales page (current and size) against refundPagePath. The outer
            // producer again yields the subscription.
            RxHttp.get("${BaseURL.baseUrl}${Constant.refundPagePath}")
                .add("current", current)
                .add("size", Constant.pageSize)
                .addHeader("Authorization", "$tokenType $token")
                .asObject(RefundResponse::class.java)
                .bindToLifecycle(lifecycleProvider)
                .subscribe({
                    ref = it
                    // Forced to codeEleven on success, as in the sales fetcher.
                    ref?.code = Constant.codeEleven
                    ref?.type = type
                    RxBus.instance.addProducer {
                        ref
                    }
                    Logger.d("获取退款记录=${it?.toString()}")
                },
                    {
                        val throwable = ExceptionHandle.handleException(it)
                        // On failure, an empty RefundResponse carries the handled message and code
                        // together with the current marker.
                        ref = RefundResponse()
                        ref?.msg = throwable.message
                        ref?.code = throwable.code
                        ref?.type = type
                        RxBus.instance.addProducer {
                            ref
                        }
                        it?.let { throwable -> Logger.e("获取退款记录=${throwable.message}") }
                    })
        }
    }

    override fun loadReplenishmentInfo(id: Int, teamCode: String, lifecycleProvider: LifecycleProvider<*>) {
        type = Constant.offsetZero
        // `id` is the page number, and teamCode is passed through as a query filter.
        getReplenishmentInfo(id,teamCode,lifecycleProvider)
    }

    private fun getReplenishmentInfo(
        current: Int,
        teamCode:String,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        var ref: ReplenishmentInfoResponse? = null
        // Besides paging, this request always sends currentNum = Constant.codeZero and the
        // caller's teamCode.
        RxHttp.get("${BaseURL.baseUrl}${Constant.runCabinetProductPagePath}")
            .add("current", current)
            .add("size", Constant.pageSize)
            .add("currentNum", Constant.codeZero)
            .add("teamCode", teamCode)
            .addHeader("Authorization", "$tokenType $token")
            .asObject(ReplenishmentInfoResponse::class.java)
            .bindToLifecycle(lifecycleProvider)
            .subscribe({
                ref = it
                // The server's code is replaced by codeEleven, and the shared marker is copied in
                // before publishing.
                ref?.code = Constant.codeEleven
                ref?.type = type
                RxBus.instance.addProducer {
                    ref
                }
                Logger.d("获取补货信息=${it?.toString()}")
            },
                {
                    val throwable = ExceptionHandle.handleException(it)
                    // The failure response keeps the marker too, so the subscriber can route it to
                    // a first-page or load-more handler.
                    ref = ReplenishmentInfoResponse()
                    ref?.msg = throwable.message
                    ref?.code = throwable.code
                    ref?.type = type
                    RxBus.instance.addProducer {
                        ref
                    }
                    it?.let { throwable -> Logger.e("获取补货信息=${throwable.message}") }
                })
    }

    /**
     * Pairs with loadRefundRecords. The same refund page is fetched with the codeOne marker.
     */
    override fun loadMoreRefundRecords(id: Int, lifecycleProvider: LifecycleProvider<*>) {
        type = Constant.codeOne
        getRefundRecord(id,lifecycleProvider)
    }

    override fun loadMoreReplenishmentInfo(id: Int, teamCode: String, lifecycleProvider: LifecycleProvider<*>) {
        // Load-more twin of loadReplenishmentInfo, using the same teamCode filter and the codeOne
        // marker.
        type = Constant.codeOne
        getReplenishmentInfo(id,teamCode,lifecycleProvider)
    }

    /**
     * loadRefundReview and loadMoreRefundReview fetch the same refund review page. They differ only in
     * `type`.
     */
    override fun loadRefundReview(id: Int, lifecycleProvider: LifecycleProvider<*>) {
        type = Constant.offsetZero
        getRefundReviewList(id,lifecycleProvider)
    }

    override fun loadMoreRefundReview(id: Int, lifecycleProvider: LifecycleProvider<*>) {
        type = Constant.codeOne
        getRefundReviewList(id,lifecycleProvider)
    }

    private fun getWithdrawRecord(current: Int, lifecycleProvider: LifecycleProvider<*>) {
        var ref: WithdrawRecordResponse? = null
        // GET on extractCashRecordPagePath with only current and size.
        RxHttp.get("${BaseURL.baseUrl}${Constant.extractCashRecordPagePath}")
            .add("current", current)
            .add("size", Constant.pageSize)
            .addHeader("Authorization", "$tokenType $token")
            .asObject(WithdrawRecordResponse::class.java)
            .bindToLifecycle(lifecycleProvider)
            .subscribe({
                ref = it
                // Example: loadWithdrawRecords(1, lp) publishes a WithdrawRecordResponse with code
                // codeEleven and type offsetZero on success.
                ref?.code = Constant.codeEleven
                ref?.type = type
                RxBus.instance.addProducer {
                    ref
                }
                Logger.d("获取提现记录=${it?.toString()}")
            },
                {
                    val throwable = ExceptionHandle.handleException(it)
                    // On failure, an empty WithdrawRecordResponse carries the handled message,
                    // code and marker.
                    ref = WithdrawRecordResponse()
                    ref?.msg = throwable.message
                    ref?.code = throwable.code
                    ref?.type = type
                    RxBus.instance.addProducer {
                        ref
                    }
                    it?.let { throwable -> Logger.e("获取提现记录=${throwable.message}") }
                })
    }

    /**
     * loadWithdrawRecords (offsetZero) and loadMoreWithdrawRecords (codeOne) both fetch the withdraw record page for
     * page `id`.
     */
    override fun loadWithdrawRecords(id: Int, lifecycleProvider: LifecycleProvider<*>) {
        type = Constant.offsetZero
        getWithdrawRecord(id,lifecycleProvider)
    }

    override fun loadMoreWithdrawRecords(id: Int, lifecycleProvider: LifecycleProvider<*>) {
        type = Constant.codeOne
        getWithdrawRecord(id,lifecycleProvider)
    }

    /**
     * This result reaches subscribers through loadIncomeDetails (offsetZero) or loadMoreIncomeDetails
     * (codeOne).
     */
    private fun getIncomeDetail(current: Int, lifecycleProvider: LifecycleProvider<*>) {
        var ref: IncomeDetailResponse? = null
        // GET on incomePagePath with current and pageSize. The response handling matches the
        // withdraw fetcher.
        RxHttp.get("${BaseURL.baseUrl}${Constant.incomePagePath}")
            .add("current", current)
            .add("size", Constant.pageSize)
            .addHeader("Authorization", "$tokenType $token")
            .asObject(IncomeDetailResponse::class.java)
            .bindToLifecycle(lifecycleProvider)
            .subscribe({
                ref = it
                // Example: loadMoreIncomeDetails(4, lp) requests current=4 and publishes code
                // codeEleven with type codeOne.
                ref?.code = Constant.codeEleven
                ref?.type = type
                RxBus.instance.addProducer {
                    ref
                }
                Logger.d("获取收入明细=${it?.toString()}")
            },
                {
                    val throwable = ExceptionHandle.handleException(it)
                    // On failure, an empty IncomeDetailResponse is published with the handled
                    // message and code.
                    ref = IncomeDetailResponse()
                    ref?.msg = throwable.message
                    ref?.code = throwable.code
                    ref?.type = type
                    RxBus.instance.addProducer {
                        ref
                    }
                    it?.let { throwable -> Logger.e("获取收入明细=${throwable.message}") }
                })
    }

    override fun loadIncomeDetails(id: Int, lifecycleProvider: LifecycleProvider<*>) {
        // The offsetZero marker tags the income result as a first page.
        type = Constant.offsetZero
        getIncomeDetail(id,lifecycleProvider)
    }

    /**
     * Pairs with loadRefundReview and loadMoreRefundReview. `code` is forced to Constant.codeEleven on
     * success, and `type` is copied in both paths.
     */
    private fun getRefundReviewList(
        current: Int,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        var ref: RefundReviewResponse? = null
        // GET on refundListPath, the review list. This is a different endpoint from
        // refundPagePath, which getRefundRecord uses.
        RxHttp.get("${BaseURL.baseUrl}${Constant.refundListPath}")
            .add("current", current)
            .add("size", Constant.pageSize)
            .addHeader("Authorization", "$tokenType $token")
            .asObject(RefundReviewResponse::class.java)
            .bindToLifecycle(lifecycleProvider)
            .subscribe({
                ref = it
                ref?.code = Constant.codeEleven
                ref?.type = type
                RxBus.instance.addProducer {
                    ref
                }
                Logger.d("获取退款审核列表=${it?.toString()}")
            },
                {
                    val throwable = ExceptionHandle.handleException(it)
                    // On failure, an empty RefundReviewResponse holds the handled message and
                    // code.
                    ref = RefundReviewResponse()
                    ref?.msg = throwable.message
                    ref?.code = throwable.code
                    ref?.type = type
                    RxBus.instance.addProducer {
                        ref
                    }
                    it?.let { throwable -> Logger.e("获取退款审核列表=${throwable.message}") }
                })
    }

    override fun loadMoreIncomeDetails(id: Int, lifecycleProvider: LifecycleProvider<*>) {
        // Load-more income: codeOne marker and the same request as loadIncomeDetails.
        type = Constant.codeOne
        getIncomeDetail(id,lifecycleProvider)
    }

    private fun getSupplementaryElectricityInfo(
        current: Int,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        var ref: SupplementaryElectricityInfoResponse? = null
        // Like the replenishment request, this sends currentNum = Constant.codeZero, but it sends
        // no teamCode.
        RxHttp.get("${BaseURL.baseUrl}${Constant.reportElectricPath}")
            .add("current", current)
            .add("size", Constant.pageSize)
            .add("currentNum", Constant.codeZero)
            .addHeader("Authorization", "$tokenType $token")
            .asObject(SupplementaryElectricityInfoResponse::class.java)
            .bindToLifecycle(lifecycleProvider)
            .subscribe({
                ref = it
                // Success forces codeEleven and stamps the marker. Example:
                // loadSupplementaryInfo(1, lp) publishes code codeEleven with type offsetZero.
                ref?.code = Constant.codeEleven
                ref?.type = type
                RxBus.instance.addProducer {
                    ref
                }
                Logger.d("获取补电信息=${it?.toString()}")
            },
                {
                    val throwable = ExceptionHandle.handleException(it)
                    // On failure, an empty SupplementaryElectricityInfoResponse carries the
                    // handled message, code and marker.
                    ref = SupplementaryElectricityInfoResponse()
                    ref?.msg = throwable.message
                    ref?.code = throwable.code
                    ref?.type = type
                    RxBus.instance.addProducer {
                        ref
                    }
                    it?.let { throwable -> Logger.e("获取补电信息=${throwable.message}") }
                })
    }

    /**
     * loadSupplementaryInfo (offsetZero) and loadMoreSupplementaryInfo (codeOne) both fetch the electricity info page
     * for page `id`.
     */
    override fun loadSupplementaryInfo(id: Int, lifecycleProvider: LifecycleProvider<*>) {
        type = Constant.offsetZero
        getSupplementaryElectricityInfo(id,lifecycleProvider)
    }

    override fun loadMoreSupplementaryInfo(id: Int, lifecycleProvider: LifecycleProvider<*>) {
        // The codeOne marker tags this result as a load more for the electricity info list.
        type = Constant.codeOne
        getSupplementaryElectricityInfo(id,lifecycleProvider)
    }

}
