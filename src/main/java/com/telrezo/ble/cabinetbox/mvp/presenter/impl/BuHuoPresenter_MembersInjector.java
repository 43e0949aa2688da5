/*
 * Lets Dagger fill fields of a BuHuoPresenter; injectMembers leaves the instance unchanged, and
 * create() returns a new injector.
 */
package com.telrezo.ble.cabinetbox.mvp.presenter.impl;

import dagger.MembersInjector;

public final class BuHuoPresenter_MembersInjector implements MembersInjector<BuHuoPresenter> {
  @Override
  public void injectMembers(BuHuoPresenter instance) {
  }

  public static MembersInjector<BuHuoPresenter> create() {
    return new BuHuoPresenter_MembersInjector();
  }
}
