/*
 * Lets Dagger fill fields of an OrderDetailFragment; injectMembers leaves the instance unchanged,
 * and create() returns a new injector each call.
 */
package com.telrezo.ble.cabinetbox.ui.fragment;

import dagger.MembersInjector;

public final class OrderDetailFragment_MembersInjector implements MembersInjector<OrderDetailFragment> {
  @Override
  public void injectMembers(OrderDetailFragment instance) {
  }

  public static MembersInjector<OrderDetailFragment> create() {
    return new OrderDetailFragment_MembersInjector();
  }
}
