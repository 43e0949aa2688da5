/*
 * Creates WeiHuPresenter objects: get and newInstance both call the no-argument constructor, so
 * each call returns a new presenter.
 */
package com.telrezo.ble.laundryLiquid.mvp.presenter.impl;

import dagger.internal.Factory;

public final class WeiHuPresenter_Factory implements Factory<WeiHuPresenter> {
  @Override
  public WeiHuPresenter get() {
    return newInstance();
  }

  public static WeiHuPresenter newInstance() {
    return new WeiHuPresenter();
  }
}
