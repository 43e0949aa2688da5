/*
 * Creates SalesRecordPresenter objects: get and newInstance both call the no-argument constructor,
 * so each call returns a new presenter with no fields set.
 */
package com.telrezo.ble.laundryLiquid.mvp.presenter.impl;

import dagger.internal.Factory;

public final class SalesRecordPresenter_Factory implements Factory<SalesRecordPresenter> {
  @Override
  public SalesRecordPresenter get() {
    return newInstance();
  }

  public static SalesRecordPresenter newInstance() {
    return new SalesRecordPresenter();
  }
}
