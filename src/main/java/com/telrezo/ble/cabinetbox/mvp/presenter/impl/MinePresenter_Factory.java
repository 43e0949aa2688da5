/*
 * Supplies MinePresenter objects to Dagger; get() and newInstance() each call the no-argument
 * constructor, so every request yields a new presenter.
 */
package com.telrezo.ble.cabinetbox.mvp.presenter.impl;

import dagger.internal.Factory;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  @Override
  public MinePresenter get() {
    return new MinePresenter();
  }

  public static MinePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MinePresenter newInstance() {
    return new MinePresenter();
  }

  /**
   * The JVM sets up this holder on the first create() call, so one factory is shared.
   */
  private static final class InstanceHolder {
    private static final MinePresenter_Factory INSTANCE = new MinePresenter_Factory();
  }
}
