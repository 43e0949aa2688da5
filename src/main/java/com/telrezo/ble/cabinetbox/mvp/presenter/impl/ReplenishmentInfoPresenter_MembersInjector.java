/*
 * Lets Dagger fill fields of a ReplenishmentInfoPresenter; injectMembers leaves the instance
 * unchanged, and create() returns a new injector on each call.
 */
package com.telrezo.ble.cabinetbox.mvp.presenter.impl;

import dagger.MembersInjector;

public final class ReplenishmentInfoPresenter_MembersInjector implements MembersInjector<ReplenishmentInfoPresenter> {
  @Override
  public void injectMembers(ReplenishmentInfoPresenter instance) {
  }

  public static MembersInjector<ReplenishmentInfoPresenter> create() {
    return new ReplenishmentInfoPresenter_MembersInjector();
  }
}
