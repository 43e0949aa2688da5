/*
 * Empty interface implemented by HomePresenter. It declares no members at all.
 */
package com.telrezo.ble.laundryLiquid.mvp.presenter

interface IHomePresenter {

}
