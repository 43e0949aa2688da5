/*
 * Creates LoginPresenter objects: get and newInstance both call the no-argument constructor, so
 * each call returns a new presenter.
 */
package com.telrezo.ble.laundryLiquid.mvp.presenter.impl;

import dagger.internal.Factory;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  @Override
  public LoginPresenter get() {
    return newInstance();
  }

  public static LoginPresenter newInstance() {
    return new LoginPresenter();
  }
}
