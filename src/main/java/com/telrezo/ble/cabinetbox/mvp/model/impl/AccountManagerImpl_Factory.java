/*
 * Supplies AccountManagerImpl objects to Dagger through its Factory interface: get() and
 * newInstance() each build a new instance, and create() makes a new factory on every call.
 */
package com.telrezo.ble.cabinetbox.mvp.model.impl;

import dagger.internal.Factory;

public final class AccountManagerImpl_Factory implements Factory<AccountManagerImpl> {
  private static final AccountManagerImpl_Factory INSTANCE = new AccountManagerImpl_Factory();

  @Override
  public AccountManagerImpl get() {
    return new AccountManagerImpl();
  }

  public static AccountManagerImpl_Factory create() {
    return new AccountManagerImpl_Factory();
  }

  public static AccountManagerImpl newInstance() {
    return new AccountManagerImpl();
  }
}
