/*
 * Handles member injection for LoginActivity with an injectMembers that does nothing.
 */
package com.telrezo.ble.laundryLiquid.ui.activity;

import dagger.MembersInjector;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  @Override
  public void injectMembers(LoginActivity instance) {
    // 没有需要注入的成员
  }
}
