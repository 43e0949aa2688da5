/*
 * Sets the manager field of a SupplementaryElectricityInfoPresenter that has already been built,
 * using an IRecordManager from the stored provider. Run it after the matching factory has created
 * the presenter, because the factory sets no fields.
 */
package com.telrezo.ble.laundryLiquid.mvp.presenter.impl;

import com.telrezo.ble.laundryLiquid.mvp.model.IRecordManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SupplementaryElectricityInfoPresenter_MembersInjector
    implements MembersInjector<SupplementaryElectricityInfoPresenter> {
  private final Provider<IRecordManager> recordManagerProvider;

  public SupplementaryElectricityInfoPresenter_MembersInjector(
      Provider<IRecordManager> recordManagerProvider) {
    this.recordManagerProvider = recordManagerProvider;
  }

  @Override
  public void injectMembers(SupplementaryElectricityInfoPresenter instance) {
    // The provider is asked on each call, so whether this record manager is the one other record
    // presenters receive depends on its binding.
    injectManager(instance, recordManagerProvider.get());
  }

  public static void injectManager(SupplementaryElectricityInfoPresenter instance,
      IRecordManager recordManager) {
    instance.manager = recordManager;
  }
}
