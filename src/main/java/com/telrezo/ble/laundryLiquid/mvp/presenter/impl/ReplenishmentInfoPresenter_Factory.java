/*
 * Creates ReplenishmentInfoPresenter objects: get and newInstance both call the no-argument
 * constructor, so every call returns a new presenter.
 */
package com.telrezo.ble.laundryLiquid.mvp.presenter.impl;

import dagger.internal.Factory;

public final class ReplenishmentInfoPresenter_Factory
    implements Factory<ReplenishmentInfoPresenter> {
  @Override
  public ReplenishmentInfoPresenter get() {
    return newInstance();
  }

  public static ReplenishmentInfoPresenter newInstance() {
    return new ReplenishmentInfoPresenter();
  }
}
