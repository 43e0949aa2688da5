/*
 * Supplies LoginPresenter objects to Dagger; get() and newInstance() each call the no-argument
 * constructor, so every request yields a new presenter.
 */
package com.telrezo.ble.cabinetbox.mvp.presenter.impl;

import dagger.internal.Factory;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  @Override
  public LoginPresenter get() {
    return new LoginPresenter();
  }

  public static LoginPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginPresenter newInstance() {
    return new LoginPresenter();
  }

  /**
   * The JVM sets up this holder on the first create() call, so one factory is shared and built
   * lazily.
   */
  private static final class InstanceHolder {
    private static final LoginPresenter_Factory INSTANCE = new LoginPresenter_Factory();
  }
}
