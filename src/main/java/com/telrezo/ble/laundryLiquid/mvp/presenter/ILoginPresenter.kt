/*
 * Empty interface implemented by LoginPresenter. It declares no members at all.
 */
package com.telrezo.ble.laundryLiquid.mvp.presenter

interface ILoginPresenter {

}
