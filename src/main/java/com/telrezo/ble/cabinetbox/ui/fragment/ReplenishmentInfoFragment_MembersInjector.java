/*
 * Lets Dagger fill fields of a ReplenishmentInfoFragment; injectMembers leaves the instance
 * unchanged, and create() returns a new injector on each call.
 */
package com.telrezo.ble.cabinetbox.ui.fragment;

import dagger.MembersInjector;

public final class ReplenishmentInfoFragment_MembersInjector implements MembersInjector<ReplenishmentInfoFragment> {
  @Override
  public void injectMembers(ReplenishmentInfoFragment instance) {
  }

  public static MembersInjector<ReplenishmentInfoFragment> create() {
    return new ReplenishmentInfoFragment_MembersInjector();
  }
}
