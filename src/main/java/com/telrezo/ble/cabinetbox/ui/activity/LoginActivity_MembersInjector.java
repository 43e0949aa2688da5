/*
 * Lets Dagger fill fields of a LoginActivity; injectMembers leaves the instance unchanged, and
 * create() returns a new injector.
 */
package com.telrezo.ble.cabinetbox.ui.activity;

import dagger.MembersInjector;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  @Override
  public void injectMembers(LoginActivity instance) {
  }

  public static MembersInjector<LoginActivity> create() {
    return new LoginActivity_MembersInjector();
  }
}
