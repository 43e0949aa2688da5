/*
 * Lets Dagger fill fields of a MineFragment; injectMembers leaves the instance unchanged, and
 * create() returns a new injector.
 */
package com.telrezo.ble.cabinetbox.ui.fragment;

import dagger.MembersInjector;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  @Override
  public void injectMembers(MineFragment instance) {
  }

  public static MembersInjector<MineFragment> create() {
    return new MineFragment_MembersInjector();
  }
}
