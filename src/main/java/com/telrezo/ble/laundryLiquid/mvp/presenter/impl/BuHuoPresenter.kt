/*
 * Loads container info and product pages, and saves product lists and the battery level, through
 * IBuHuoManager. Each reply is handled in a @RegisterBus method. Every request except
 * updateBattery first passes prepareRequest, which can show loading, and every handler starts with
 * dismissLoading. On failure, each handler compares the trimmed msg with
 * Constant.unauthorizedMessage and calls finishView on a match. Otherwise it shows an error that
 * carries msg.
 */
package com.telrezo.ble.laundryLiquid.mvp.presenter.impl

import com.orhanobut.logger.Logger
import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.common.KeepNotProguard
import com.telrezo.ble.laundryLiquid.common.databus.RegisterBus
import com.telrezo.ble.laundryLiquid.data.domain.ContainerInfoRespose
import com.telrezo.ble.laundryLiquid.data.domain.ProductInfoResponse
import com.telrezo.ble.laundryLiquid.data.domain.SaveResponse
import com.telrezo.ble.laundryLiquid.data.domain.UpdateBatteryResponse
import com.telrezo.ble.laundryLiquid.mvp.model.IBuHuoManager
import com.telrezo.ble.laundryLiquid.mvp.presenter.BasePresenter
import com.telrezo.ble.laundryLiquid.mvp.presenter.IBuHuoPresenter
import com.telrezo.ble.laundryLiquid.mvp.view.BuHuoView
import javax.inject.Inject

open class BuHuoPresenter @Inject constructor() : BasePresenter<BuHuoView>(), IBuHuoPresenter {
    /**
     * Injected after construction. Calling any request method before injection throws
     * UninitializedPropertyAccessException from lateinit.
     */
    @Inject
    lateinit var manager: IBuHuoManager
    open fun loadContainerInfo(containerCode: String?) {
        if (!prepareRequest()) return
        // Passing lifecycleProvider resolves it from the attached view on its first read.
        manager.getContainerInfo(containerCode, lifecycleProvider)
    }

    open fun saveProductList(json: String) {
        if (!prepareRequest()) return
        manager.saveProductList(json, lifecycleProvider)
    }

    /**
     * Sent with every status reply, alongside other requests, so it opens no loading dialog of its own.
     */
    open fun updateBattery(cabinetNo: String, electric: Int, specs: String) {
        // Without prepareRequest there is no network or attachment check here. If
        // lifecycleProvider has not been resolved yet and no view is attached, reading it throws
        // MvpViewNotAttachedException.
        manager.updateBattery(cabinetNo, electric, specs, lifecycleProvider)
    }

    open fun loadProducts(page: Int) {
        if (!prepareRequest()) return
        manager.loadProducts(page, lifecycleProvider)
    }
    @RegisterBus
    @KeepNotProguard
    open fun onContainerInfoResponse(response: ContainerInfoRespose) {
        dismissLoading()
        // Null data is an error, while an empty list means no permission. For any other code, a
        // trimmed msg equal to Constant.unauthorizedMessage closes the view; otherwise the msg is
        // shown.
        if (response.code == Constant.codeTen) {
            Logger.d("获取获取柜信息成功")
            val data = response.data
            if (data == null) {
                view?.showRefillError("未获取到货柜信息")
            } else if (data.isEmpty()) {
                view?.showNoPermission()
            } else {
                view?.showContainers(data)
            }
        } else {
            //登录过期的提示
            if (Constant.unauthorizedMessage == response.msg.trim()) {
                view?.finishView()
            }else{
                view?.showMessage("获取货柜信息失败," + response.msg)
            }
        }
    }
    @RegisterBus
    @KeepNotProguard
    open fun onProductInfoResponse(response: ProductInfoResponse) {
        dismissLoading()
        // The success code here is Constant.roleThree. The type picks the view call:
        // Constant.codeOne goes to showMoreProducts and Constant.offsetZero goes to showProduct.
        // Any other type reaches no view method.
        if (response.code == Constant.roleThree) {
            when (response.type) {
                Constant.codeOne ->
                    view?.showMoreProducts(response.data)
                Constant.offsetZero ->
                    view?.showProduct(response.data)
            }
        } else {
            handleProductInfoError(response)
        }
    }
    @RegisterBus
    @KeepNotProguard
    open fun onSaveProduvtListoResponse(response: SaveResponse) {
        dismissLoading()
        // Success is read from the Boolean data alone, and the response code is not checked.
        if (response.data) {
            view?.onSubmitSuccess()
        } else {
            //登录过期的提示
            if (Constant.unauthorizedMessage == response.msg.trim()) {
                view?.finishView()
            }else{
                view?.showMessage("保存失败," + response.msg)
            }
        }
    }

    @RegisterBus
    @KeepNotProguard
    open fun onUpdateBatteryResponse(response: UpdateBatteryResponse) {
        // updateBattery shows no loading, so dismissLoading here can hide a loading indicator
        // opened by another request still in flight.
        dismissLoading()
        if (response.isData) {
            view?.onBatteryUpdated()
        } else {
            //登录过期的提示
            if (Constant.unauthorizedMessage == response.msg.trim()) {
                view?.finishView()
            }else {
                view?.showBatteryUpdateError("上传电量失败," + response.msg)
            }
        }
    }
    /**
     * The type splits failures the same way as in onProductInfoResponse. Constant.codeOne failures
     * go to showFailure, Constant.offsetZero failures go to showWarning, and other types show
     * nothing. In both cases the unauthorized message closes the view.
     */
    private fun handleProductInfoError(response: ProductInfoResponse) {
        when (response.type) {
            Constant.codeOne ->
                //登录过期的提示
                if (Constant.unauthorizedMessage == response.msg.trim()) {
                    view?.finishView()
                }else{
                    view?.showFailure(response.msg)
                }
            Constant.offsetZero ->
                //登录过期的提示
                if (Constant.unauthorizedMessage == response.msg.trim()) {
                    view?.finishView()
                }else{
                    view?.showWarning(response.msg)
                }
        }
    }
}
