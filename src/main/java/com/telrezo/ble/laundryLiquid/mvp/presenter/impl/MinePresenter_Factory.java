/*
 * Creates MinePresenter objects: get and newInstance both call the no-argument constructor, so
 * each call returns a new presenter.
 */
package com.telrezo.ble.laundryLiquid.mvp.presenter.impl;

import dagger.internal.Factory;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  @Override
  public MinePresenter get() {
    return newInstance();
  }

  public static MinePresenter newInstance() {
    return new MinePresenter();
  }
}
