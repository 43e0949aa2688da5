/*
 * Marker interface with no members, typed by the IView a presenter drives.
 */
package com.telrezo.ble.laundryLiquid.mvp.presenter

import com.telrezo.ble.laundryLiquid.mvp.view.IView

interface IBasePresenter<V:IView> {

}
