/*
 * Sets the manager field of a SalesRecordPresenter that has already been built, using an
 * IRecordManager from the stored provider. Call this after SalesRecordPresenter_Factory has built
 * the instance, because the factory leaves the field unset.
 */
package com.telrezo.ble.laundryLiquid.mvp.presenter.impl;

import com.telrezo.ble.laundryLiquid.mvp.model.IRecordManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SalesRecordPresenter_MembersInjector
    implements MembersInjector<SalesRecordPresenter> {
  private final Provider<IRecordManager> recordManagerProvider;

  public SalesRecordPresenter_MembersInjector(Provider<IRecordManager> recordManagerProvider) {
    this.recordManagerProvider = recordManagerProvider;
  }

  @Override
  public void injectMembers(SalesRecordPresenter instance) {
    // A value is pulled from the provider per injection, so the binding decides whether the
    // instance is shared or new.
    injectManager(instance, recordManagerProvider.get());
  }

  public static void injectManager(SalesRecordPresenter instance, IRecordManager recordManager) {
    instance.manager = recordManager;
  }
}
