/*
 * Turns any Throwable into a ResponseThrowable that carries a numeric code from ERROR and a
 * Chinese display message. handleException tests types in a fixed order: HTTP errors,
 * ServerException, parse errors, ConnectException, remaining IOExceptions, SSL handshake, unknown
 * host, then a fallback. The order matters because ConnectException, SSLHandshakeException and
 * UnknownHostException are all IOExceptions. ConnectException is caught first, and the general
 * IOException branch excludes the other two so that their own branches can still match.
 * ServerException is an inner class, so creating one needs an ExceptionHandle instance.
 */
package com.telrezo.ble.laundryLiquid.exception

import android.util.Log
import com.google.gson.JsonParseException
import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.exception.ExceptionHandle.ERROR
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import org.json.JSONException
import retrofit2.adapter.rxjava.HttpException
import rxhttp.wrapper.exception.ParseException

/**
 * 统一异常处理类
 */
class ExceptionHandle {
    /**
     * The HTTP status fields are used only as labels in handleException's when.
     */
    companion object {
        //http请求异常
        private var unauthorizedCode = 401
        private var forbiddenCode = 403
        private var notFoundCode = 404
        private var timeoutCode = 408
        private var serverErrorCode = 500
        private var badGatewayCode = 502
        private var serviceUnavailableCode = 503
        private var gatewayTimeoutCode = 504

        /**
         * 将异常转换为统一的 ResponseThrowable
         */
        fun handleException(e: Throwable?): ResponseThrowable {
            var ex: ResponseThrowable
            Log.i("ExceptionHandle", "e.toString = $e")
            if (e is HttpException) {
                ex = ResponseThrowable(e, ERROR.getServerErrorCodeValue())
                // Every status, listed or not, ends with code 1003 and the same message. For
                // example, 404 and 418 both yield 1003.
                when (e.code()) {
                      unauthorizedCode,
                      forbiddenCode,
                      notFoundCode,
                      timeoutCode,
                      gatewayTimeoutCode,
                      serverErrorCode,
                      badGatewayCode,
                       serviceUnavailableCode ->
                          ex.message = "网络错误"
                    else -> {
                        ex.message = "网络错误"
                    }
                }
                return ex
            } else if (e is ServerException) {    //服务器返回的错误信息
                // Copies the server's code and message as they are, so a ServerException left at
                // code 0 produces code 0.
                ex = ResponseThrowable(e, e.code)
                ex.message = e.message
                return ex
            } else if (e is JsonParseException
                || e is JSONException || e is ParseException
            ) {   //均视为解析错误
                // Gson, org.json and RxHttp parse failures all map to 1001.
                ex =
                    ResponseThrowable(e, ERROR.getParseErrorCode())
                ex.message = "解析错误"
                return ex
            } else if (e is ConnectException) {  //均视为网络错误
                // Reached before the general IOException branch, so a ConnectException gets 1002
                // rather than 1003.
                ex =
                    ResponseThrowable(e, ERROR.getNetworkErrorCode())
                ex.message = "连接失败"
                return ex
            } else if(e is IOException && e !is SSLHandshakeException && e !is UnknownHostException) {
                // Any other IOException lands here with code 1003.
                ex = ResponseThrowable(e, ERROR.getServerErrorCodeValue())
                // The raw message is kept only when its trimmed form equals
                // Constant.unauthorizedMessage. Any other message is replaced with the generic
                // server text.
                ex.message = if (Constant.unauthorizedMessage == e.message?.trim()) e.message else "服务器错误"
                return ex
            } else if (e is SSLHandshakeException) {  //均视为证书验证失败
                // Reachable only because the IOException branch above excludes
                // SSLHandshakeException.
                ex =
                    ResponseThrowable(e, ERROR.getCertErrorCode())
                ex.message = "证书验证失败"
                return ex
            } else if (e is UnknownHostException) {
                // Shares code 1002 with ConnectException but gets a different message.
                ex =
                    ResponseThrowable(e, ERROR.getNetworkErrorCode())
                ex.message = "当前网络异常"
                return ex
            } else { //未知错误
                // A null e fails every is-check and lands here, giving code 1000 with a null
                // cause.
                ex = ResponseThrowable(e, ERROR.getUnknownErrorCode())
                ex.message = "未知错误"
                return ex
            }
        }
    }

    /**
     * 统一异常：错误码及错误信息
     */
    class ResponseThrowable(throwable: Throwable?, var code: Int) :
        Exception(throwable) {
        /**
         * Starts as null and is filled in by handleException after construction. A
         * ResponseThrowable built elsewhere keeps a null message unless it is assigned.
         */
        override var message: String? = null

        /**
         * Throwable's implementation calls getMessage(), so this returns the overridden message
         * property.
         */
        override fun getLocalizedMessage(): String? {
            return super.getLocalizedMessage()
        }
    }

    /**
     * 约定异常
     */
    inner class ServerException : RuntimeException() {
        /**
         * Set code and message before passing this to handleException, which copies both.
         */
        var code = 0
        override var message: String? = null
    }


    object ERROR{
        /**
         * 未知错误
         */
        private var UNKNOWN_ERROR_CODE = 1000
        /**
         * 解析错误
         */
        private var PARSE_ERROR_CODE = 1001

        /**
         * 网络错误
         */
        private var NETWORK_ERROR_CODE = 1002

        /**
         * 协议出错
         */
        private var SERVER_ERROR_CODE = 1003

        /**
         * 证书出错
         */
        private var CERT_ERROR_CODE = 1005

        fun getUnknownErrorCode():Int{
            return UNKNOWN_ERROR_CODE
        }

        fun getParseErrorCode():Int{
            return PARSE_ERROR_CODE
        }

        fun getNetworkErrorCode():Int{
            return NETWORK_ERROR_CODE
        }

        /**
         * Used by both the HTTP branch and the general IOException branch.
         */
        fun getServerErrorCodeValue():Int{
            return SERVER_ERROR_CODE
        }

        /**
         * Only the SSLHandshakeException branch uses this code.
         */
        fun getCertErrorCode():Int{
            return CERT_ERROR_CODE
        }
    }


}
