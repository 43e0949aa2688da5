/*
 * Lets Dagger fill fields of a BuHuoFragment; injectMembers leaves the instance unchanged, and
 * create() returns a new injector.
 */
package com.telrezo.ble.cabinetbox.ui.fragment;

import dagger.MembersInjector;

public final class BuHuoFragment_MembersInjector implements MembersInjector<BuHuoFragment> {
  @Override
  public void injectMembers(BuHuoFragment instance) {
  }

  public static MembersInjector<BuHuoFragment> create() {
    return new BuHuoFragment_MembersInjector();
  }
}
