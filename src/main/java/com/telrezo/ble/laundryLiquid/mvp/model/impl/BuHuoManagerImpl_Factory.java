/*
 * Dagger Factory whose get() returns a new BuHuoManagerImpl each time, so no two calls share an
 * instance.
 */
package com.telrezo.ble.laundryLiquid.mvp.model.impl;

import dagger.internal.Factory;

public final class BuHuoManagerImpl_Factory implements Factory<BuHuoManagerImpl> {
  private static final BuHuoManagerImpl_Factory INSTANCE = new BuHuoManagerImpl_Factory();

  @Override
  public BuHuoManagerImpl get() {
    return new BuHuoManagerImpl();
  }
}
