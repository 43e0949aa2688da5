/*
 * Fills a BaseMVPActivity's presenter field: injectMembers takes one presenter from the provider
 * fixed at construction and passes it to the static injectPresenter, which assigns it.
 */
package com.telrezo.ble.cabinetbox.base;

import com.telrezo.ble.cabinetbox.mvp.presenter.BasePresenter;
import com.telrezo.ble.cabinetbox.mvp.view.IView;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseMVPActivity_MembersInjector<T extends BasePresenter<? extends IView>>
    implements MembersInjector<BaseMVPActivity<T>> {
  @Override
  public void injectMembers(BaseMVPActivity<T> instance) {
    // Calls get() once per injection, so whether separate activities share one presenter depends
    // on what this provider returns.
    injectPresenter(instance, presenterProvider.get());
  }

  private final Provider<T> presenterProvider;

  public BaseMVPActivity_MembersInjector(Provider<T> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <T extends BasePresenter<? extends IView>> void injectPresenter(
      BaseMVPActivity<T> instance, T presenter) {
    // Overwrites any presenter already set on the activity.
    instance.presenter = presenter;
  }
}
