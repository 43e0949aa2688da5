/*
 * Dagger Factory whose get() builds a fresh HomeManagerImpl with its no-argument constructor on
 * every call.
 */
package com.telrezo.ble.laundryLiquid.mvp.model.impl;

import dagger.internal.Factory;

public final class HomeManagerImpl_Factory implements Factory<HomeManagerImpl> {
  private static final HomeManagerImpl_Factory INSTANCE = new HomeManagerImpl_Factory();

  @Override
  public HomeManagerImpl get() {
    return new HomeManagerImpl();
  }
}
