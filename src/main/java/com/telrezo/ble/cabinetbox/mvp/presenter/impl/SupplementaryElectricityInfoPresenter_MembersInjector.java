/*
 * Lets Dagger fill fields of a SupplementaryElectricityInfoPresenter; injectMembers leaves the
 * instance unchanged, and create() returns a new injector on each call, so injectors are not
 * shared.
 */
package com.telrezo.ble.cabinetbox.mvp.presenter.impl;

import dagger.MembersInjector;

public final class SupplementaryElectricityInfoPresenter_MembersInjector implements MembersInjector<SupplementaryElectricityInfoPresenter> {
  @Override
  public void injectMembers(SupplementaryElectricityInfoPresenter instance) {
  }

  public static MembersInjector<SupplementaryElectricityInfoPresenter> create() {
    return new SupplementaryElectricityInfoPresenter_MembersInjector();
  }
}
