/*
 * Fetches the sales count over HTTP and hands the outcome to RxBus instead of returning it.
 * getSales sends a GET that carries an Authorization header built from the stored token type and
 * access token. The request is bound to the caller's lifecycle. Both success and failure pass a
 * SalesResponse to RxBus.getInstance().process.
 */
package com.telrezo.ble.laundryLiquid.mvp.model.impl

import com.orhanobut.logger.Logger
import com.telrezo.ble.laundryLiquid.App
import com.telrezo.ble.laundryLiquid.common.BaseURL
import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.common.databus.RxBus
import com.telrezo.ble.laundryLiquid.data.domain.SalesResponse
import com.telrezo.ble.laundryLiquid.exception.ExceptionHandle
import com.telrezo.ble.laundryLiquid.mvp.model.IHomeManager
import com.telrezo.ble.laundryLiquid.utli.SPUtil
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import javax.inject.Inject
import rx.functions.Func1
import rxhttp.wrapper.param.RxHttp

class HomeManagerImpl @Inject constructor() : IHomeManager {

  /**
   * Read from SPUtil only on first use and then kept, so an instance goes on using the token it
   * first saw; the default is an empty string.
   */
  private val tokenLazy = lazy {
    SPUtil.get(App.instance.applicationContext, Constant.accessTokenKey, "")
  }

  private val tokenTypeLazy = lazy {
    SPUtil.get(App.instance.applicationContext, Constant.tokenTypeKey, "")
  }

  private val token by tokenLazy
  private val tokenType by tokenTypeLazy

  override fun getSales(lifecycleProvider: LifecycleProvider<*>) {
    RxBus.getInstance().process(Func1 {
      var salesResperty: SalesResponse? = null
      // Authorization header: "<tokenType> <token>"
      RxHttp.get(BaseURL.baseUrl + Constant.saleCountPath).addHeader(
        "Authorization",
        "$tokenType $token"
      )
        .asObject(SalesResponse::class.java)
        .bindToLifecycle(lifecycleProvider)
        .subscribe({
          Logger.d("getSales=$it")
          salesResperty = it
          // On success the server's code is overwritten with Constant.roleFive before the response
          // is published.
          salesResperty?.code = Constant.roleFive
          RxBus.getInstance().process(Func1 {
            salesResperty
          })
        }) {
          // On failure a new SalesResponse carries the message and code from ExceptionHandle.
          val error = ExceptionHandle.handleException(it)
          salesResperty = SalesResponse()
          salesResperty?.msg = error.message
          salesResperty?.code = error.code
          RxBus.getInstance().process(Func1 {
            salesResperty
          })
          Logger.d("login=$it")
        }
    })
  }
}
