/*
 * Lets Dagger fill fields of an UpdatePwdFragment; injectMembers leaves the instance unchanged,
 * and create() returns a new injector each call.
 */
package com.telrezo.ble.cabinetbox.ui.fragment;

import dagger.MembersInjector;

public final class UpdatePwdFragment_MembersInjector implements MembersInjector<UpdatePwdFragment> {
  @Override
  public void injectMembers(UpdatePwdFragment instance) {
  }

  public static MembersInjector<UpdatePwdFragment> create() {
    return new UpdatePwdFragment_MembersInjector();
  }
}
