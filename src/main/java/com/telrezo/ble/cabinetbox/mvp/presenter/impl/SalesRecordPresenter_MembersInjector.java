/*
 * Lets Dagger fill fields of a SalesRecordPresenter; injectMembers leaves the instance unchanged,
 * and create() returns a new injector on each call.
 */
package com.telrezo.ble.cabinetbox.mvp.presenter.impl;

import dagger.MembersInjector;

public final class SalesRecordPresenter_MembersInjector implements MembersInjector<SalesRecordPresenter> {
  @Override
  public void injectMembers(SalesRecordPresenter instance) {
  }

  public static MembersInjector<SalesRecordPresenter> create() {
    return new SalesRecordPresenter_MembersInjector();
  }
}
