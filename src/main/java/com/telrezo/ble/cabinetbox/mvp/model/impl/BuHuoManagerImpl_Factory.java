/*
 * Supplies BuHuoManagerImpl objects to Dagger through its Factory interface: get() and
 * newInstance() each build a new instance, and create() makes a new factory per call.
 */
package com.telrezo.ble.cabinetbox.mvp.model.impl;

import dagger.internal.Factory;

public final class BuHuoManagerImpl_Factory implements Factory<BuHuoManagerImpl> {
  private static final BuHuoManagerImpl_Factory INSTANCE = new BuHuoManagerImpl_Factory();

  @Override
  public BuHuoManagerImpl get() {
    return new BuHuoManagerImpl();
  }

  public static BuHuoManagerImpl_Factory create() {
    return new BuHuoManagerImpl_Factory();
  }

  public static BuHuoManagerImpl newInstance() {
    return new BuHuoManagerImpl();
  }
}
