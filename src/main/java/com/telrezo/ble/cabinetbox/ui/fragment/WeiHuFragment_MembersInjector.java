/*
 * Lets Dagger fill fields of a WeiHuFragment; injectMembers leaves the instance unchanged, and
 * create() returns a new injector.
 */
package com.telrezo.ble.cabinetbox.ui.fragment;

import dagger.MembersInjector;

public final class WeiHuFragment_MembersInjector implements MembersInjector<WeiHuFragment> {
  @Override
  public void injectMembers(WeiHuFragment instance) {
  }

  public static MembersInjector<WeiHuFragment> create() {
    return new WeiHuFragment_MembersInjector();
  }
}
