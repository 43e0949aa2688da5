/*
 * Supplies ReplenishmentInfoPresenter objects to Dagger; get() and newInstance() each call the
 * no-argument constructor, so every request yields a new presenter rather than a shared one.
 */
package com.telrezo.ble.cabinetbox.mvp.presenter.impl;

import dagger.internal.Factory;

public final class ReplenishmentInfoPresenter_Factory implements Factory<ReplenishmentInfoPresenter> {
  @Override
  public ReplenishmentInfoPresenter get() {
    return new ReplenishmentInfoPresenter();
  }

  public static ReplenishmentInfoPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReplenishmentInfoPresenter newInstance() {
    return new ReplenishmentInfoPresenter();
  }

  /**
   * The JVM sets up this holder on the first create() call, so one factory is shared and built
   * lazily.
   */
  private static final class InstanceHolder {
    private static final ReplenishmentInfoPresenter_Factory INSTANCE = new ReplenishmentInfoPresenter_Factory();
  }
}
