/*
 * Supplies SalesRecordPresenter objects to Dagger; get() and newInstance() each call the
 * no-argument constructor, so every request yields a new presenter rather than a shared one.
 */
package com.telrezo.ble.cabinetbox.mvp.presenter.impl;

import dagger.internal.Factory;

public final class SalesRecordPresenter_Factory implements Factory<SalesRecordPresenter> {
  @Override
  public SalesRecordPresenter get() {
    return new SalesRecordPresenter();
  }

  public static SalesRecordPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SalesRecordPresenter newInstance() {
    return new SalesRecordPresenter();
  }

  /**
   * The JVM sets up this holder on the first create() call, so one factory is shared.
   */
  private static final class InstanceHolder {
    private static final SalesRecordPresenter_Factory INSTANCE = new SalesRecordPresenter_Factory();
  }
}
