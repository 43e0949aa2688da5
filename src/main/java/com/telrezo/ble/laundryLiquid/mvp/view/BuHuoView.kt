package com.telrezo.ble.laundryLiquid.mvp.view

import com.telrezo.ble.laundryLiquid.data.domain.ContainerInfoRespose
import com.telrezo.ble.laundryLiquid.data.domain.ProductInfoResponse

/**
 * 补货相关的View层接口
 */
interface BuHuoView : IView {

    /**
     * Takes the same DataBean type as showMoreProducts; only the method name tells the view which
     * part of the screen to update.
     */
    fun showProduct(data: ProductInfoResponse.DataBean)

    fun showRefillError(msg: String)

    fun showMoreProducts(data: ProductInfoResponse.DataBean)

    fun showContainers(containers: List<ContainerInfoRespose.DataBean>)

    fun showSuccess(msg: String)

    fun showWarning(msg: String)

    fun showFailure(msg: String)

    fun showBatteryUpdateError(msg: String) // 电量上传失败

    fun showNoPermission()

    fun onSubmitSuccess()

    fun onBatteryUpdated()     // 电量上传成功

}
