/*
 * Lets Dagger fill fields of a HomeFragment; injectMembers leaves the instance unchanged, and
 * create() returns a new injector.
 */
package com.telrezo.ble.cabinetbox.ui.fragment;

import dagger.MembersInjector;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  @Override
  public void injectMembers(HomeFragment instance) {
  }

  public static MembersInjector<HomeFragment> create() {
    return new HomeFragment_MembersInjector();
  }
}
