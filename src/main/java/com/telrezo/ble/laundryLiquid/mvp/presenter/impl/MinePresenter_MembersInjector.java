/*
 * Sets the manager field of a MinePresenter that has already been built, using an IAccountManager
 * from the stored provider, the same type LoginPresenter receives. Call this after
 * MinePresenter_Factory has built the instance, because the factory sets no fields.
 */
package com.telrezo.ble.laundryLiquid.mvp.presenter.impl;

import com.telrezo.ble.laundryLiquid.mvp.model.IAccountManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MinePresenter_MembersInjector implements MembersInjector<MinePresenter> {
  private final Provider<IAccountManager> accountManagerProvider;

  public MinePresenter_MembersInjector(Provider<IAccountManager> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public void injectMembers(MinePresenter instance) {
    // Each injection pulls a value from the provider, so whether this account manager is the same
    // one LoginPresenter gets depends on the binding.
    injectManager(instance, accountManagerProvider.get());
  }

  public static void injectManager(MinePresenter instance, IAccountManager accountManager) {
    instance.manager = accountManager;
  }
}
