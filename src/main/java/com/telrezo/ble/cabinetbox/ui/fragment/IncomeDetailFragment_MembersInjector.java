/*
 * Lets Dagger fill fields of an IncomeDetailFragment; injectMembers leaves the instance unchanged,
 * and create() returns a new injector on each call.
 */
package com.telrezo.ble.cabinetbox.ui.fragment;

import dagger.MembersInjector;

public final class IncomeDetailFragment_MembersInjector implements MembersInjector<IncomeDetailFragment> {
  @Override
  public void injectMembers(IncomeDetailFragment instance) {
  }

  public static MembersInjector<IncomeDetailFragment> create() {
    return new IncomeDetailFragment_MembersInjector();
  }
}
