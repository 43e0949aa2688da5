/*
 * Supplies IAccountManager to Dagger. It pairs a LoginModule with a provider of
 * AccountManagerImpl, and the module maps that implementation to the interface.
 */
package com.telrezo.ble.cabinetbox.dagger2.module;

import com.telrezo.ble.cabinetbox.mvp.model.IAccountManager;
import com.telrezo.ble.cabinetbox.mvp.model.impl.AccountManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * <p>Title: LoginModule_ProviderAccountManagerFactory</p>
 */
public final class LoginModule_ProviderAccountManagerFactory implements Factory<IAccountManager> {
  private final LoginModule module;

  private final Provider<AccountManagerImpl> accountManagerProvider;

  public LoginModule_ProviderAccountManagerFactory(LoginModule module, Provider<AccountManagerImpl> accountManagerProvider) {
    this.module = module;
    this.accountManagerProvider = accountManagerProvider;
  }

  /**
   * Asks the provider for an AccountManagerImpl on every call, then delegates to the static method
   * below.
   */
  @Override
  public IAccountManager get() {
    return provideAccountManager(module, accountManagerProvider.get());
  }

  /**
   * A null from the module throws NullPointerException with the given message, so a non-null value
   * is always returned.
   */
  public static IAccountManager provideAccountManager(LoginModule instance, AccountManagerImpl accountManager) {
    return Preconditions.checkNotNull(instance.provideAccountManager(accountManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
