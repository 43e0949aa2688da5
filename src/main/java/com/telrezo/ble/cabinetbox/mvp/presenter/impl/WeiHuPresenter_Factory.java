/*
 * Supplies WeiHuPresenter objects to Dagger; get() and newInstance() each call the no-argument
 * constructor, so every request yields a new presenter.
 */
package com.telrezo.ble.cabinetbox.mvp.presenter.impl;

import dagger.internal.Factory;

public final class WeiHuPresenter_Factory implements Factory<WeiHuPresenter> {
  @Override
  public WeiHuPresenter get() {
    return new WeiHuPresenter();
  }

  public static WeiHuPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WeiHuPresenter newInstance() {
    return new WeiHuPresenter();
  }

  /**
   * The JVM sets up this holder on the first create() call, so one factory is shared and built
   * lazily.
   */
  private static final class InstanceHolder {
    private static final WeiHuPresenter_Factory INSTANCE = new WeiHuPresenter_Factory();
  }
}
