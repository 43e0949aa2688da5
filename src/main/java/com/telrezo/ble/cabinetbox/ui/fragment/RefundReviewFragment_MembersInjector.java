/*
 * Lets Dagger fill fields of a RefundReviewFragment; injectMembers leaves the instance unchanged,
 * and create() returns a new injector on each call.
 */
package com.telrezo.ble.cabinetbox.ui.fragment;

import dagger.MembersInjector;

public final class RefundReviewFragment_MembersInjector implements MembersInjector<RefundReviewFragment> {
  @Override
  public void injectMembers(RefundReviewFragment instance) {
  }

  public static MembersInjector<RefundReviewFragment> create() {
    return new RefundReviewFragment_MembersInjector();
  }
}
