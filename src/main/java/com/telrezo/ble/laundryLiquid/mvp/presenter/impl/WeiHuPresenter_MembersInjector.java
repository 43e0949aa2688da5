/*
 * Sets the manager field of a WeiHuPresenter that has already been built, using an IBuHuoManager
 * from the stored provider, the same manager type BuHuoPresenter receives. Call this after
 * WeiHuPresenter_Factory has created the instance.
 */
package com.telrezo.ble.laundryLiquid.mvp.presenter.impl;

import com.telrezo.ble.laundryLiquid.mvp.model.IBuHuoManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class WeiHuPresenter_MembersInjector implements MembersInjector<WeiHuPresenter> {
  private final Provider<IBuHuoManager> buHuoManagerProvider;

  public WeiHuPresenter_MembersInjector(Provider<IBuHuoManager> buHuoManagerProvider) {
    this.buHuoManagerProvider = buHuoManagerProvider;
  }

  @Override
  public void injectMembers(WeiHuPresenter instance) {
    // Each call takes a value from the provider, so its binding decides whether WeiHuPresenter and
    // BuHuoPresenter share one manager.
    injectManager(instance, buHuoManagerProvider.get());
  }

  public static void injectManager(WeiHuPresenter instance, IBuHuoManager buHuoManager) {
    instance.manager = buHuoManager;
  }
}
