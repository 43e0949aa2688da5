/*
 * Supplies HomeManagerImpl objects to Dagger through its Factory interface: get() and
 * newInstance() each build a new instance, and create() makes a new factory per call.
 */
package com.telrezo.ble.cabinetbox.mvp.model.impl;

import dagger.internal.Factory;

public final class HomeManagerImpl_Factory implements Factory<HomeManagerImpl> {
  private static final HomeManagerImpl_Factory INSTANCE = new HomeManagerImpl_Factory();

  @Override
  public HomeManagerImpl get() {
    return new HomeManagerImpl();
  }

  public static HomeManagerImpl_Factory create() {
    return new HomeManagerImpl_Factory();
  }

  public static HomeManagerImpl newInstance() {
    return new HomeManagerImpl();
  }
}
