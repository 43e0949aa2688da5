/*
 * Supplies BuHuoPresenter objects to Dagger; get() and newInstance() each call the no-argument
 * constructor, so every request yields a new presenter.
 */
package com.telrezo.ble.cabinetbox.mvp.presenter.impl;

import dagger.internal.Factory;

public final class BuHuoPresenter_Factory implements Factory<BuHuoPresenter> {
  @Override
  public BuHuoPresenter get() {
    return new BuHuoPresenter();
  }

  public static BuHuoPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BuHuoPresenter newInstance() {
    return new BuHuoPresenter();
  }

  /**
   * The JVM sets up this holder on the first create() call, so one factory is shared and built
   * lazily.
   */
  private static final class InstanceHolder {
    private static final BuHuoPresenter_Factory INSTANCE = new BuHuoPresenter_Factory();
  }
}
