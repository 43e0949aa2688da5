/*
 * Creates HomePresenter objects: get and newInstance both call the no-argument constructor, so
 * each call returns a new presenter.
 */
package com.telrezo.ble.laundryLiquid.mvp.presenter.impl;

import dagger.internal.Factory;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  @Override
  public HomePresenter get() {
    return newInstance();
  }

  public static HomePresenter newInstance() {
    return new HomePresenter();
  }
}
