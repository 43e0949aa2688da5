/*
 * Lets Dagger fill fields of a SupplementaryElectricityInfoFragment; injectMembers leaves the
 * instance unchanged, and create() returns a new injector on each call, so none is shared.
 */
package com.telrezo.ble.cabinetbox.ui.fragment;

import dagger.MembersInjector;

public final class SupplementaryElectricityInfoFragment_MembersInjector implements MembersInjector<SupplementaryElectricityInfoFragment> {
  @Override
  public void injectMembers(SupplementaryElectricityInfoFragment instance) {
  }

  public static MembersInjector<SupplementaryElectricityInfoFragment> create() {
    return new SupplementaryElectricityInfoFragment_MembersInjector();
  }
}
