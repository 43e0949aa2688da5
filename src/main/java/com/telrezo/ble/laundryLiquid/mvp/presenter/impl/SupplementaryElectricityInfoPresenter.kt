/*
 * Requests pages of supplementary info through the injected IRecordManager and shows the
 * bus-delivered replies on a SupplementaryElectricityView. Both load methods send nothing when
 * prepareRequest() returns false. The reply handler calls dismissLoading() first and treats code
 * equal to Constant.codeEleven as success. It then picks the view method by type: codeOne for
 * detail or warning, offsetZero for the info list or error.
 */
package com.telrezo.ble.laundryLiquid.mvp.presenter.impl

import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.common.KeepNotProguard
import com.telrezo.ble.laundryLiquid.common.databus.RegisterBus
import com.telrezo.ble.laundryLiquid.data.domain.SupplementaryElectricityInfoResponse
import com.telrezo.ble.laundryLiquid.mvp.model.IRecordManager
import com.telrezo.ble.laundryLiquid.mvp.presenter.BasePresenter
import com.telrezo.ble.laundryLiquid.mvp.presenter.ISupplementaryElectricityInfoPresenter
import com.telrezo.ble.laundryLiquid.mvp.view.SupplementaryElectricityView

import javax.inject.Inject

class SupplementaryElectricityInfoPresenter@Inject
constructor() : BasePresenter<SupplementaryElectricityView>(), ISupplementaryElectricityInfoPresenter {

    @Inject
    lateinit var manager:IRecordManager

    override fun loadSupplementaryInfo(page: Int) {
        if (!prepareRequest()) return
        manager.loadSupplementaryInfo(page, lifecycleProvider)
    }

    // This calls the manager's loadMoreSupplementaryInfo, not a detail-specific method.
    override fun loadSupplementaryInfoDetail(page: Int) {
        if (!prepareRequest()) return
        manager.loadMoreSupplementaryInfo(page, lifecycleProvider)
    }

    @RegisterBus
    @KeepNotProguard
    fun onSupplementaryElectricityInfoResponse(response: SupplementaryElectricityInfoResponse) {
        dismissLoading()
        if (response.code == Constant.codeEleven) {

            // With a success code, a type other than codeOne or offsetZero updates nothing beyond
            // dismissing the loading state.
            if (response.type == Constant.codeOne) {
                view?.showSupplementaryDetail(response.data)
            }else if(response.type == Constant.offsetZero) {
                view?.showSupplementaryInfo(response.data)
            }

            return
        } else {
            // On failure the unauthorized check sits inside each type branch, so a reply of any
            // other type is ignored. Otherwise msg is shown after a fixed failure prefix.
            if(response.type ==  Constant.codeOne) {
               if (Constant.unauthorizedMessage == response.msg.trim()) {
                   view?.finishView()
               }else{
                   // 显示警告信息
                   view?.showSupplementaryWarning("获取待补电信息失败，"+response.msg)
               }
            }else if(response.type ==  Constant.offsetZero) {
                if (Constant.unauthorizedMessage == response.msg.trim()) {
                    view?.finishView()
                }else{
                    // 显示错误信息
                    view?.showSupplementaryError("获取待补电信息失败，"+response.msg)
                }
            }
        }
    }
}
