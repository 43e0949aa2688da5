/*
 * Creates SupplementaryElectricityInfoPresenter objects: get and newInstance both call the
 * no-argument constructor, so each call returns a new presenter with no fields set.
 */
package com.telrezo.ble.laundryLiquid.mvp.presenter.impl;

import dagger.internal.Factory;

public final class SupplementaryElectricityInfoPresenter_Factory
    implements Factory<SupplementaryElectricityInfoPresenter> {
  @Override
  public SupplementaryElectricityInfoPresenter get() {
    return newInstance();
  }

  public static SupplementaryElectricityInfoPresenter newInstance() {
    return new SupplementaryElectricityInfoPresenter();
  }
}
