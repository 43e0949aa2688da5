/*
 * Dagger Factory whose get() returns a new RecordManagerImpl each time, so no two calls share an
 * instance.
 */
package com.telrezo.ble.laundryLiquid.mvp.model.impl;

import dagger.internal.Factory;

public final class RecordManagerImpl_Factory implements Factory<RecordManagerImpl> {
  private static final RecordManagerImpl_Factory INSTANCE = new RecordManagerImpl_Factory();

  @Override
  public RecordManagerImpl get() {
    return new RecordManagerImpl();
  }
}
