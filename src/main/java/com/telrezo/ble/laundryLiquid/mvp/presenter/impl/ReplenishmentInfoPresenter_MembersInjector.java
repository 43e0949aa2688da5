/*
 * Sets the manager field of a ReplenishmentInfoPresenter that has already been built, using an
 * IRecordManager from the stored provider. SalesRecordPresenter and
 * SupplementaryElectricityInfoPresenter take the same manager type. Call this after the matching
 * factory has built the instance.
 */
package com.telrezo.ble.laundryLiquid.mvp.presenter.impl;

import com.telrezo.ble.laundryLiquid.mvp.model.IRecordManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ReplenishmentInfoPresenter_MembersInjector
    implements MembersInjector<ReplenishmentInfoPresenter> {
  private final Provider<IRecordManager> recordManagerProvider;

  public ReplenishmentInfoPresenter_MembersInjector(Provider<IRecordManager> recordManagerProvider) {
    this.recordManagerProvider = recordManagerProvider;
  }

  @Override
  public void injectMembers(ReplenishmentInfoPresenter instance) {
    // The provider is asked on each call, so its binding decides whether the record manager is
    // shared across these presenters.
    injectManager(instance, recordManagerProvider.get());
  }

  public static void injectManager(ReplenishmentInfoPresenter instance, IRecordManager recordManager) {
    instance.manager = recordManager;
  }
}
