/*
 * Supplies SupplementaryElectricityInfoPresenter objects to Dagger through its Factory interface;
 * get() and newInstance() each call the no-argument constructor, so every request yields a new
 * presenter rather than a shared one.
 */
package com.telrezo.ble.cabinetbox.mvp.presenter.impl;

import dagger.internal.Factory;

public final class SupplementaryElectricityInfoPresenter_Factory implements Factory<SupplementaryElectricityInfoPresenter> {
  @Override
  public SupplementaryElectricityInfoPresenter get() {
    return new SupplementaryElectricityInfoPresenter();
  }

  public static SupplementaryElectricityInfoPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SupplementaryElectricityInfoPresenter newInstance() {
    return new SupplementaryElectricityInfoPresenter();
  }

  /**
   * The JVM sets up this holder on the first create() call, so one factory instance is shared by
   * all callers and built lazily.
   */
  private static final class InstanceHolder {
    private static final SupplementaryElectricityInfoPresenter_Factory INSTANCE = new SupplementaryElectricityInfoPresenter_Factory();
  }
}
