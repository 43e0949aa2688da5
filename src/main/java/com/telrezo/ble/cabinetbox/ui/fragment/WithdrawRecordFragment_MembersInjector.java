/*
 * Lets Dagger fill fields of a WithdrawRecordFragment; injectMembers leaves the instance
 * unchanged, and create() returns a new injector on each call.
 */
package com.telrezo.ble.cabinetbox.ui.fragment;

import dagger.MembersInjector;

public final class WithdrawRecordFragment_MembersInjector implements MembersInjector<WithdrawRecordFragment> {
  @Override
  public void injectMembers(WithdrawRecordFragment instance) {
  }

  public static MembersInjector<WithdrawRecordFragment> create() {
    return new WithdrawRecordFragment_MembersInjector();
  }
}
