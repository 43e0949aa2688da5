/*
 * Lets Dagger fill fields of a RefundRecordFragment; injectMembers leaves the instance unchanged,
 * and create() returns a new injector on each call.
 */
package com.telrezo.ble.cabinetbox.ui.fragment;

import dagger.MembersInjector;

public final class RefundRecordFragment_MembersInjector implements MembersInjector<RefundRecordFragment> {
  @Override
  public void injectMembers(RefundRecordFragment instance) {
  }

  public static MembersInjector<RefundRecordFragment> create() {
    return new RefundRecordFragment_MembersInjector();
  }
}
