/*
 * Sends login and password-change requests through IAccountManager, each after prepareRequest, and
 * handles their replies in @RegisterBus methods that first clear loading. A successful login
 * writes the login flag and the user's fields to SPUtil before telling the view, so code that
 * reads those keys after onLoginSuccess sees the new user. A password change reports its result
 * through the Boolean isData.
 */
package com.telrezo.ble.laundryLiquid.mvp.presenter.impl

import com.orhanobut.logger.Logger
import com.telrezo.ble.laundryLiquid.App
import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.common.KeepNotProguard
import com.telrezo.ble.laundryLiquid.common.databus.RegisterBus
import com.telrezo.ble.laundryLiquid.data.domain.LoginResponse
import com.telrezo.ble.laundryLiquid.data.domain.UpdatePwdResponse
import com.telrezo.ble.laundryLiquid.mvp.model.IAccountManager
import com.telrezo.ble.laundryLiquid.mvp.presenter.BasePresenter
import com.telrezo.ble.laundryLiquid.mvp.presenter.ILoginPresenter
import com.telrezo.ble.laundryLiquid.mvp.view.LoginView
import com.telrezo.ble.laundryLiquid.utli.SPUtil
import javax.inject.Inject

class LoginPresenter  @Inject constructor() : BasePresenter<LoginView>(), ILoginPresenter{

         @Inject
         lateinit var manager: IAccountManager

         fun login(username: String, password: String) {
                  if (!prepareRequest()) return
                  manager.login(username, password, lifecycleProvider)
         }



         /**
          * Both new-password entries go to the manager unchanged, and nothing here compares them.
          */
         fun changePassword(password: String, newpassword1: String, newpassword2:String) {
                  if (!prepareRequest()) return
                  manager.changePassword(password, newpassword1, newpassword2, lifecycleProvider)
         }

         /**
          * 登录
          */
         @RegisterBus
         @KeepNotProguard
         fun onLoginRespose(response: LoginResponse) {
                  Logger.d("onLoginResponse=" + response)
                  dismissLoading()
                  // Constant.roleFour is the login success code. Any other code takes the failure
                  // branch.
                  if (response.code == Constant.roleFour) {
                           Logger.d("登录成功=" + response.data.sysUser.username)
                           // 保存登录状态
                           SPUtil.put(App.instance.applicationContext, Constant.isLoginKey, true)

                           // Each field of response.data.sysUser is stored under its own Constant
                           // key. These writes run only on success, so a failed login leaves the
                           // earlier stored values in place.
                           SPUtil.put(App.instance.applicationContext, Constant.usernameKey,  response.data.sysUser.username)
                           SPUtil.put(App.instance.applicationContext, Constant.userAvatarKey,  response.data.sysUser.avatar)
                           SPUtil.put(App.instance.applicationContext, Constant.userPhoneKey,  response.data.sysUser.phone)
                           // balance is converted with toFloat, so this key holds a Float.
                           SPUtil.put(App.instance.applicationContext, Constant.balanceKey,    response.data.sysUser.balance.toFloat())
                           SPUtil.put(App.instance.applicationContext, Constant.levelKey,    response.data.sysUser.level)
                           SPUtil.put(App.instance.applicationContext, Constant.wxOpenIdKey,    response.data.sysUser.wxOpenid)
                           // Called after all the writes, so the view can read the stored user
                           // data when it reacts.
                           view?.onLoginSuccess()
                  } else {
                           //登录过期的提示
                           if (Constant.unauthorizedMessage == response.msg.trim()) {
                                    view?.finishView()
                           }else{
                                    view?.showMessage("登录失败," + response.msg)
                           }
                  }
         }

         /**
          * 修改密码
          */
         @RegisterBus
         @KeepNotProguard
         fun onUpdatePWd(response: UpdatePwdResponse) {
                  Logger.d( "onUpdatePWd="+response)
                  dismissLoading()
                  // When isData is false, onPasswordChangeFailed is always called first. After that,
                  // either finishView runs for the unauthorized message, or the failure message is
                  // shown.
                  when (response.isData) {
                           true -> {
                                    view?.onPasswordChanged()
                           }
                           false -> {
                                    view?.onPasswordChangeFailed()
                                    //登录过期的提示
                                    if (Constant.unauthorizedMessage == response.msg.trim()) {
                                             view?.finishView()
                                    }else{
                                             view?.showMessage("登录失败," + response.msg)
                                    }
                           }
                  }
         }

}
