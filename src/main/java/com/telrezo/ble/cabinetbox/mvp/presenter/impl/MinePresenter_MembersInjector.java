/*
 * Lets Dagger fill fields of a MinePresenter; injectMembers leaves the instance unchanged, and
 * create() returns a new injector.
 */
package com.telrezo.ble.cabinetbox.mvp.presenter.impl;

import dagger.MembersInjector;

public final class MinePresenter_MembersInjector implements MembersInjector<MinePresenter> {
  @Override
  public void injectMembers(MinePresenter instance) {
  }

  public static MembersInjector<MinePresenter> create() {
    return new MinePresenter_MembersInjector();
  }
}
