/*
 * Supplies RecordManagerImpl objects to Dagger through its Factory interface: get() and
 * newInstance() each build a new instance, and create() makes a new factory on every call.
 */
package com.telrezo.ble.cabinetbox.mvp.model.impl;

import dagger.internal.Factory;

public final class RecordManagerImpl_Factory implements Factory<RecordManagerImpl> {
  private static final RecordManagerImpl_Factory INSTANCE = new RecordManagerImpl_Factory();

  @Override
  public RecordManagerImpl get() {
    return new RecordManagerImpl();
  }

  public static RecordManagerImpl_Factory create() {
    return new RecordManagerImpl_Factory();
  }

  public static RecordManagerImpl newInstance() {
    return new RecordManagerImpl();
  }
}
