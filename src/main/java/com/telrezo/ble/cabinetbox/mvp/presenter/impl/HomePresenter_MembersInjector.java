/*
 * Lets Dagger fill fields of a HomePresenter; injectMembers leaves the instance unchanged, and
 * create() returns a new injector.
 */
package com.telrezo.ble.cabinetbox.mvp.presenter.impl;

import dagger.MembersInjector;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  @Override
  public void injectMembers(HomePresenter instance) {
  }

  public static MembersInjector<HomePresenter> create() {
    return new HomePresenter_MembersInjector();
  }
}
