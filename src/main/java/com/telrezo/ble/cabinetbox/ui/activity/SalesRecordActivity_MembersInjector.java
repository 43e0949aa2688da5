/*
 * Lets Dagger fill fields of a SalesRecordActivity; injectMembers leaves the instance unchanged,
 * and create() returns a new injector each call.
 */
package com.telrezo.ble.cabinetbox.ui.activity;

import dagger.MembersInjector;

public final class SalesRecordActivity_MembersInjector implements MembersInjector<SalesRecordActivity> {
  @Override
  public void injectMembers(SalesRecordActivity instance) {
  }

  public static MembersInjector<SalesRecordActivity> create() {
    return new SalesRecordActivity_MembersInjector();
  }
}
