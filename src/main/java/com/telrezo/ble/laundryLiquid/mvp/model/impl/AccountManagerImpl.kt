/*
 * Account operations (withdrawal, logout, login, password change and loading the user profile) run
 * as RxHttp requests against BaseURL.baseUrl. Results are not returned; each outcome is posted on
 * RxBus as a Func1 that yields a response object. Failures are turned into the same response type,
 * with msg and code taken from ExceptionHandle, so subscribers get one type either way. Login
 * saves the access token and token type into SPUtil, and the other calls read them from there to
 * build the Authorization header.
 */
package com.telrezo.ble.laundryLiquid.mvp.model.impl

import com.orhanobut.logger.Logger
import com.telrezo.ble.laundryLiquid.App
import com.telrezo.ble.laundryLiquid.common.BaseURL
import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.common.databus.RxBus
import com.telrezo.ble.laundryLiquid.data.domain.LoginOutResponse
import com.telrezo.ble.laundryLiquid.data.domain.LoginResponse
import com.telrezo.ble.laundryLiquid.data.domain.TokenResponse
import com.telrezo.ble.laundryLiquid.data.domain.UpdatePwdResponse
import com.telrezo.ble.laundryLiquid.data.domain.UserInfoResponse
import com.telrezo.ble.laundryLiquid.data.domain.WithdrawResponse
import com.telrezo.ble.laundryLiquid.exception.ExceptionHandle
import com.telrezo.ble.laundryLiquid.mvp.model.IAccountManager
import com.telrezo.ble.laundryLiquid.utli.SPUtil
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import rx.functions.Func1
import rxhttp.wrapper.param.RxHttp

/**
 * Carries no state of its own beyond the lazily read preference values, so any instance sends the
 * same stored credentials.
 */
class AccountManagerImpl @Inject constructor(): IAccountManager {

    /**
     * Read from SPUtil on first access and then kept for the life of this instance, so a token
     * saved by login after that first read is not seen by this object.
     */
    private val token by lazy {
        SPUtil[App.instance.applicationContext, Constant.accessTokenKey, ""]
    }
    private val tokenType by lazy {
        SPUtil[App.instance.applicationContext, Constant.tokenTypeKey, ""]
    }

    /**
     * Used only by changePassword, which must resend the stored username and phone along with the
     * new password.
     */
    private val username by lazy {
        SPUtil[App.instance, Constant.usernameKey, ""]
    }

    private val phone by lazy {
        SPUtil[App.instance, Constant.userPhoneKey, ""]
    }

    /**
     * Sends the withdrawal as query parameters on a GET and posts a WithdrawResponse on RxBus once
     * the request ends, whether it succeeds or fails.
     */
    override fun submitWithdraw(
        extractMoney: Float,
        extractWay: Int,
        extractRemark:String,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        // Captured by the Func1 closures below, so the posted function returns whatever was
        // assigned just before the post.
        var result: WithdrawResponse? = null
        RxHttp.get(BaseURL.baseUrl + Constant.transfersPath)
            .add("extractMoney", extractMoney)
            .add("extractWay", extractWay)
            .add("extractRemark", extractRemark)
            .addHeader("Authorization", "$tokenType $token")
            .asObject(WithdrawResponse::class.java)
            .bindToLifecycle(lifecycleProvider)
            .subscribe({
                // Assigned before posting so the Func1 built on the next line returns this
                // response rather than null.
                result=it
                RxBus.getInstance().post(Func1 { result })
                Logger.d("提现=$it")
            },{
                // Converts any error into a message and code so subscribers still receive a
                // WithdrawResponse instead of a throwable.
                val exception= ExceptionHandle.handleException(it)
                result= WithdrawResponse().also {
                    it.msg=exception.message
                    it.code=exception.code
                }
                RxBus.getInstance().post(Func1 { result })
                Logger.e("提现=${it.message}")
            })

    }

    /**
     * Asks the server to drop the current token and posts a LoginOutResponse on RxBus; nothing in
     * this method clears the stored token.
     */
    override fun logout(lifecycleProvider: LifecycleProvider<*>) {
        var result: LoginOutResponse? = null
        RxHttp.get(BaseURL.baseUrl + Constant.removeTokenPath)
            .addHeader("Authorization", "$tokenType $token")
            .asObject(LoginOutResponse::class.java)
            .bindToLifecycle(lifecycleProvider)
            .subscribe({
                result = it
                RxBus.getInstance().post(Func1 { result })
                Logger.d("loginOut=$it")
            }, {
                val exception = ExceptionHandle.handleException(it)
                result = LoginOutResponse().also {
                    it.msg = exception.message
                    it.code = exception.code
                }
                RxBus.getInstance().post(Func1 { result })
                Logger.e("loginOut=${it.message}")
            })
    }

    /**
     * The whole request chain sits inside the posted Func1 lambda, so it runs only when that
     * function is invoked, not when login itself is called.
     */
    override fun login(
        username: String,
        password: String,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        // Fetch the token, store it, then load the user info with it
        RxBus.getInstance().post(Func1{
            var result:LoginResponse? = null
            // Password-grant token request, authenticated with the fixed basic header instead of a
            // user token.
            RxHttp.postForm(BaseURL.baseUrl+Constant.oauthTokenPath)
                .add("username",username)
                .add("password",password)
                .add("grant_type","password")
                .addHeader("Authorization",Constant.basicAuthHeader)
                .asObject(TokenResponse::class.java)
                .bindToLifecycle(lifecycleProvider)
                .doOnNext{
                    // Saved before the user-info request, so later calls read the new credentials
                    // from SPUtil. The type is capitalized when stored (for example "bearer"
                    // becomes "Bearer").
                    SPUtil.put(App.instance.applicationContext,Constant.accessTokenKey,it.access_token)
                    SPUtil.put(App.instance.applicationContext,Constant.tokenTypeKey,it.token_type.capitalize())
                }
                .flatMap{
                    // Uses the token from this response directly, with token_type as received
                    // rather than the capitalized stored copy.
                    RxHttp.get(BaseURL.baseUrl+Constant.userInfoPath)
                        .addHeader("Authorization","${it.token_type} ${it.access_token}")
                        .asObject(LoginResponse::class.java)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.d("login=${it.msg}")
                    // The server's code is replaced with Constant.roleFour on success, so
                    // subscribers cannot see the original code on this path.
                    result=it.apply {
                        code = Constant.roleFour
                    }
                    RxBus.getInstance().post(Func1 { result })
                } ,{
                    val exception = ExceptionHandle.handleException(it)
                    result = LoginResponse().also {
                        it.msg = exception.message
                        it.code = exception.code
                    }
                    RxBus.getInstance().post(Func1 { result })
                    Logger.d("login=$it")
                })



        })
    }

    /**
     * Sends a JSON PUT that combines the three password fields with the username and phone cached
     * from SPUtil.
     */
    override fun changePassword(
        password: String,
        newpassword1: String,
        newpassword2: String,
        lifecycleProvider: LifecycleProvider<*>

    ) {
        var result: UpdatePwdResponse?=null
        RxHttp.putJson(BaseURL.baseUrl + Constant.userEditPath)
            .add("password", password)
            .add("newpassword1", newpassword1)
            .add("newpassword2", newpassword2)
            .add("username", username)
            .add("phone", phone)
            .add("avatar", "")
            .addHeader("Authorization", "$tokenType $token")
            .asObject(UpdatePwdResponse::class.java)
            .bindToLifecycle(lifecycleProvider)
            .subscribe({
                result = it
                RxBus.getInstance().post(Func1 { result })
                Logger.d("修改密码=$it")
            }, {
                val exception = ExceptionHandle.handleException(it)
                 result = UpdatePwdResponse().also {
                    it.msg = exception.message
                    it.code = exception.code
                }
                RxBus.getInstance().post(Func1 { result })
                Logger.e("修改密码=${it.message}")
            })

    }

    /**
     * Fetches the profile with the stored credentials; as in login, a successful response has its
     * code overwritten with Constant.roleFour before it is posted.
     */
    override fun loadAccount(lifecycleProvider: LifecycleProvider<*>) {
        var result: UserInfoResponse? = null
        RxHttp.get(BaseURL.baseUrl+Constant.userInfoPath)
            .addHeader("Authorization","$tokenType $token")
            .asObject(UserInfoResponse::class.java)
            .bindToLifecycle(lifecycleProvider)
            .subscribe({
                Logger.d("getUserInfo=${it.msg}")
                result=it.apply {
                    code= Constant.roleFour
                }
                RxBus.getInstance().post(Func1 { result })
            },{
                // Errors produce a UserInfoResponse carrying the handled message and code, which
                // keeps the posted type the same on both paths.
                val exception = ExceptionHandle.handleException(it)
                result = UserInfoResponse().also {
                    it.msg = exception.message
                    it.code = exception.code
                }
                RxBus.getInstance().post(Func1 { result })
                Logger.d("getUserInfo=$it")
            })
    }

}
