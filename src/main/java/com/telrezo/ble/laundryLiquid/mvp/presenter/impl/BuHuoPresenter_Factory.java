/*
 * Creates BuHuoPresenter objects: both get and newInstance call the no-argument constructor, so
 * every call returns a new presenter with no fields set.
 */
package com.telrezo.ble.laundryLiquid.mvp.presenter.impl;

import dagger.internal.Factory;

public final class BuHuoPresenter_Factory implements Factory<BuHuoPresenter> {
  @Override
  public BuHuoPresenter get() {
    return newInstance();
  }

  public static BuHuoPresenter newInstance() {
    return new BuHuoPresenter();
  }
}
