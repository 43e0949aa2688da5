/*
 * Supplies HomePresenter objects to Dagger; get() and newInstance() each call the no-argument
 * constructor, so every request yields a new presenter.
 */
package com.telrezo.ble.cabinetbox.mvp.presenter.impl;

import dagger.internal.Factory;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  @Override
  public HomePresenter get() {
    return new HomePresenter();
  }

  public static HomePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomePresenter newInstance() {
    return new HomePresenter();
  }

  /**
   * The JVM sets up this holder on the first create() call, so one factory is shared.
   */
  private static final class InstanceHolder {
    private static final HomePresenter_Factory INSTANCE = new HomePresenter_Factory();
  }
}
