/*
 * Sends paged requests for sales, order-detail, withdrawal and income records to the injected
 * IRecordManager, then shows the replies, which come back as bus events, on the attached view.
 * Every load method first calls prepareRequest() and sends nothing when it returns false. The
 * manager gets the page, any order code, and lifecycleProvider. Each reply handler calls
 * dismissLoading() first and then chooses a view method by a success check and by response.type.
 * codeOne leads to the detail or warning methods, offsetZero to the list or error methods, and any
 * other type is ignored.
 */
package com.telrezo.ble.laundryLiquid.mvp.presenter.impl

import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.common.KeepNotProguard
import com.telrezo.ble.laundryLiquid.common.databus.RegisterBus
import com.telrezo.ble.laundryLiquid.data.domain.IncomeDetailResponse
import com.telrezo.ble.laundryLiquid.data.domain.OrderDetailResponse
import com.telrezo.ble.laundryLiquid.data.domain.SalesRecordResponse
import com.telrezo.ble.laundryLiquid.data.domain.WithdrawRecordResponse
import com.telrezo.ble.laundryLiquid.mvp.model.IRecordManager
import com.telrezo.ble.laundryLiquid.mvp.presenter.BasePresenter
import com.telrezo.ble.laundryLiquid.mvp.presenter.ISalesRecordPresenter
import com.telrezo.ble.laundryLiquid.mvp.view.IncomeDetailView
import com.telrezo.ble.laundryLiquid.mvp.view.OrderDetailView
import com.telrezo.ble.laundryLiquid.mvp.view.SalesRecordView
import com.telrezo.ble.laundryLiquid.mvp.view.WithDrawRecordView

import javax.inject.Inject

/**
 * Has no constructor dependencies; the manager is supplied by field injection after construction.
 */
class SalesRecordPresenter@Inject
constructor() : BasePresenter<SalesRecordView>(), ISalesRecordPresenter {

    // If a load method runs before injection, reading this lateinit property throws.
    @Inject
    lateinit var manager:IRecordManager

    // Nothing is returned here, so any outcome reaches the view only through the @RegisterBus
    // handlers of this class.
    override fun loadSalesRecords(page: Int) {

        if (!prepareRequest()) return
        manager.loadSalesRecords(page,lifecycleProvider)
    }

    // Despite the sales-record name, this calls the manager's loadOrderDetail with the given order
    // code.
    override fun loadSalesRecordsByOrder(page: Int, orderCode: String) {
        if (!prepareRequest()) return
        manager.loadOrderDetail(page, orderCode, lifecycleProvider)
    }

    // The loadMore variants send the same page argument to separate manager methods, and the
    // caller chooses which page number to ask for.
    override fun loadMoreSalesRecords(page: Int) {
        if (!prepareRequest()) return
        manager.loadMoreSalesRecords(page, lifecycleProvider)
    }

    override fun loadMoreSalesRecordsByOrder(page: Int, orderCode: String) {
        if (!prepareRequest()) return
        manager.loadMoreOrderDetail(page, orderCode, lifecycleProvider)
    }

    override fun loadWithdrawRecords(page: Int) {
        if (!prepareRequest()) return
        manager.loadWithdrawRecords(page, lifecycleProvider)
    }

    override fun loadMoreWithdrawRecords(page: Int) {
        if (!prepareRequest()) return
        manager.loadMoreWithdrawRecords(page, lifecycleProvider)
    }

    override fun loadIncomeDetails(page: Int) {
        if (!prepareRequest()) return
        manager.loadIncomeDetails(page, lifecycleProvider)
    }

    override fun loadMoreIncomeDetails(page: Int) {
        if (!prepareRequest()) return
        manager.loadMoreIncomeDetails(page, lifecycleProvider)
    }


    // Sales replies count as success only when code equals Constant.codeEleven, while the other
    // handlers here compare msg with the literal "success".
    @RegisterBus
    @KeepNotProguard
    fun onSalesRecordResponse(response: SalesRecordResponse) {
        dismissLoading()
        if (response.code == Constant.codeEleven) {

            // For example, code codeEleven with type codeOne shows the detail data, the same code
            // with type offsetZero shows the plain list, and any other type changes only the
            // loading state.
            if (response.type == Constant.codeOne) {
                view?.showSalesRecordDetail(response.data)
            }else if(response.type == Constant.offsetZero) {
                view?.showSalesRecord(response.data)
            }

            return
        } else {
            handleSalesRecord(response)
        }
    }

    // On failure, a trimmed msg equal to Constant.unauthorizedMessage closes the view. Otherwise
    // the raw msg is appended to a fixed failure prefix and shown as a warning for codeOne or an
    // error for offsetZero. For any other type nothing happens, not even finishView().
    private fun handleSalesRecord(response: SalesRecordResponse) {
        if(response.type ==  Constant.codeOne) {
            if (Constant.unauthorizedMessage == response.msg.trim()) {
                view?.finishView()
            }else{
                // 显示提示信息
                view?.showSalesRecordWarning("获取销售记录失败，"+response.msg)
            }

        }else if(response.type ==  Constant.offsetZero) {
            if (Constant.unauthorizedMessage == response.msg.trim()) {
                view?.finishView()
            }else{
                // 显示错误信息
                view?.showSalesRecordError("获取销售记录失败，"+response.msg)
            }
        }
    }

    @RegisterBus
    @KeepNotProguard
    fun onWithdrawResponse(response: WithdrawRecordResponse) {
        dismissLoading()
        // This comparison is exact and untrimmed, so a msg of "success " with a trailing space
        // takes the failure branch.
        if ("success" == response.msg) {

            // If the attached view does not implement WithDrawRecordView, the safe cast yields
            // null and the data is dropped without any call.
            if (response.type == Constant.codeOne) {
                (view as? WithDrawRecordView)?.showSalesRecordDetail(response.data)
            }else if(response.type == Constant.offsetZero) {
                (view as? WithDrawRecordView)?.showSalesRecord(response.data)
            }
        } else {

            // Unlike handleSalesRecord, the unauthorized check runs before the type check, so it
            // closes the view for any type. The warning and error methods get msg with no prefix.
            if (Constant.unauthorizedMessage == response.msg.trim()) {
                view?.finishView()
            }else if(response.type ==  Constant.codeOne) {
                (view as? WithDrawRecordView)?.showWithdrawWarning(response.msg)
            }else if(response.type ==  Constant.offsetZero) {
                // 显示错误信息
                (view as? WithDrawRecordView)?.showWithdrawError(response.msg)
            }
        }
    }

    @RegisterBus
    @KeepNotProguard
    fun onOrderDetailResponse(response: OrderDetailResponse) {
        dismissLoading()
        // Follows the same routing as onWithdrawResponse, but through OrderDetailView and its
        // order warning and error methods.
        if ("success" == response.msg) {

            if (response.type == Constant.codeOne) {
                (view as? OrderDetailView)?.showSalesRecordDetail(response.data)
            }else if(response.type == Constant.offsetZero) {
                (view as? OrderDetailView)?.showSalesRecord(response.data)
            }
        } else {

            if (Constant.unauthorizedMessage == response.msg.trim()) {
                view?.finishView()
            }else if(response.type ==  Constant.codeOne) {
                (view as? OrderDetailView)?.showOrderWarning(response.msg)
            }else if(response.type ==  Constant.offsetZero) {
                (view as? OrderDetailView)?.showOrderError(response.msg)
            }
        }
    }

    // Uses the same shape for income details. A view that is not an IncomeDetailView receives only
    // finishView(), and only on an unauthorized reply.
    @RegisterBus
    @KeepNotProguard
    fun onIncomeDetailResponse(response: IncomeDetailResponse) {
        dismissLoading()
        if ("success" == response.msg) {
            if (response.type == Constant.codeOne) {
                (view as? IncomeDetailView)?.showSalesRecordDetail(response.data)
            }else if(response.type == Constant.offsetZero) {
                (view as? IncomeDetailView)?.showSalesRecord(response.data)
            }
        } else {

            if (Constant.unauthorizedMessage == response.msg.trim()) {
                view?.finishView()
            }else if(response.type ==  Constant.codeOne) {
                (view as? IncomeDetailView)?.showIncomeWarning(response.msg)
            }else if(response.type ==  Constant.offsetZero) {
                // 显示错误信息
                (view as? IncomeDetailView)?.showIncomeError(response.msg)
            }
        }
    }
}
