/*
 * Sets the manager field of a LoginPresenter that has already been built, using an IAccountManager
 * from the stored provider. The provider is named accountManagerProvider, but the target field is
 * named manager. Call this after LoginPresenter_Factory has built the instance.
 */
package com.telrezo.ble.laundryLiquid.mvp.presenter.impl;

import com.telrezo.ble.laundryLiquid.mvp.model.IAccountManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<IAccountManager> accountManagerProvider;

  public LoginPresenter_MembersInjector(Provider<IAccountManager> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // A value is fetched from the provider on every call, so the binding decides whether
    // presenters share one account manager.
    injectManager(instance, accountManagerProvider.get());
  }

  public static void injectManager(LoginPresenter instance, IAccountManager accountManager) {
    instance.manager = accountManager;
  }
}
