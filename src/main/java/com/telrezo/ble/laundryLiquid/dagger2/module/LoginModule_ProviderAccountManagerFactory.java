package com.telrezo.ble.laundryLiquid.dagger2.module;

import com.telrezo.ble.laundryLiquid.mvp.model.IAccountManager;
import com.telrezo.ble.laundryLiquid.mvp.model.impl.AccountManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProviderAccountManagerFactory implements Factory<IAccountManager> {
  @Override
  public IAccountManager get() {
    return null;
  }

  /**
   * The module receives the concrete AccountManagerImpl and must return non-null; otherwise
   * checkNotNull throws NullPointerException with the given message.
   */
  public static IAccountManager provideAccountManager(LoginModule instance, AccountManagerImpl accountManager) {
    return Preconditions.checkNotNull(instance.provideAccountManager(accountManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
