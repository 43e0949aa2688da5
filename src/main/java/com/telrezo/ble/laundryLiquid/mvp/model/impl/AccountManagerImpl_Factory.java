/*
 * Dagger Factory whose get() builds a fresh AccountManagerImpl with its no-argument constructor on
 * every call.
 */
package com.telrezo.ble.laundryLiquid.mvp.model.impl;

import dagger.internal.Factory;

public final class AccountManagerImpl_Factory implements Factory<AccountManagerImpl> {
  private static final AccountManagerImpl_Factory INSTANCE = new AccountManagerImpl_Factory();

  @Override
  public AccountManagerImpl get() {
    return new AccountManagerImpl();
  }
}
