/*
 * Empty interface. BuHuoPresenter implements it but declares all its methods itself.
 */
package com.telrezo.ble.laundryLiquid.mvp.presenter

interface IBuHuoPresenter {

}
