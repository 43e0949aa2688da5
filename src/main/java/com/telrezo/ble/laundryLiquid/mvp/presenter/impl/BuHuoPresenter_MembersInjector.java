/*
 * Sets the manager field of a BuHuoPresenter that has already been built, using an IBuHuoManager
 * taken from the stored provider. Call injectMembers after the factory has created the presenter,
 * because the factory sets no fields.
 */
package com.telrezo.ble.laundryLiquid.mvp.presenter.impl;

import com.telrezo.ble.laundryLiquid.mvp.model.IBuHuoManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BuHuoPresenter_MembersInjector implements MembersInjector<BuHuoPresenter> {
  private final Provider<IBuHuoManager> managerProvider;

  public BuHuoPresenter_MembersInjector(Provider<IBuHuoManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(BuHuoPresenter instance) {
    // The provider is asked again on every call, so its binding decides whether presenters share
    // one manager or each get their own.
    injectManager(instance, managerProvider.get());
  }

  public static void injectManager(BuHuoPresenter instance, IBuHuoManager manager) {
    instance.manager = manager;
  }
}
