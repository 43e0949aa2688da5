/*
 * Lets Dagger fill fields of a LoginPresenter; injectMembers leaves the instance unchanged, and
 * create() returns a new injector.
 */
package com.telrezo.ble.cabinetbox.mvp.presenter.impl;

import dagger.MembersInjector;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  @Override
  public void injectMembers(LoginPresenter instance) {
  }

  public static MembersInjector<LoginPresenter> create() {
    return new LoginPresenter_MembersInjector();
  }
}
