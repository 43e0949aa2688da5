/*
 * Sets the manager field of a HomePresenter that has already been built, using an IHomeManager
 * taken from the stored provider. Run it after HomePresenter_Factory has created the instance,
 * because the factory leaves that field unset.
 */
package com.telrezo.ble.laundryLiquid.mvp.presenter.impl;

import com.telrezo.ble.laundryLiquid.mvp.model.IHomeManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<IHomeManager> managerProvider;

  public HomePresenter_MembersInjector(Provider<IHomeManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // The provider is queried on each injection, so its binding decides whether the manager is
    // shared or new.
    injectManager(instance, managerProvider.get());
  }

  public static void injectManager(HomePresenter instance, IHomeManager manager) {
    instance.manager = manager;
  }
}
