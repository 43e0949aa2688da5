/*
 * Lets Dagger fill fields of a WeiHuPresenter; injectMembers leaves the instance unchanged, and
 * create() returns a new injector.
 */
package com.telrezo.ble.cabinetbox.mvp.presenter.impl;

import dagger.MembersInjector;

public final class WeiHuPresenter_MembersInjector implements MembersInjector<WeiHuPresenter> {
  @Override
  public void injectMembers(WeiHuPresenter instance) {
  }

  public static MembersInjector<WeiHuPresenter> create() {
    return new WeiHuPresenter_MembersInjector();
  }
}
