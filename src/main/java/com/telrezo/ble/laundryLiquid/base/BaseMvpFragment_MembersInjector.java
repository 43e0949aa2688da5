/*
 * Dagger members injector that sets a BaseMvpFragment's mPresenter field. injectMembers takes one
 * presenter from the provider on each call and hands it to the static injectPresenter, which
 * assigns the field directly.
 */
package com.telrezo.ble.laundryLiquid.base;

import com.telrezo.ble.laundryLiquid.mvp.presenter.BasePresenter;
import com.telrezo.ble.laundryLiquid.mvp.view.IView;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseMvpFragment_MembersInjector<T extends BasePresenter<? extends IView>> implements MembersInjector<BaseMvpFragment<T>> {
  @Override
  public void injectMembers(BaseMvpFragment<T> instance) {
    // The provider is queried again on each injection; its binding decides whether the instance is
    // shared.
    injectPresenter(instance, presenterProvider.get());
  }

  private final Provider<T> presenterProvider;

  public BaseMvpFragment_MembersInjector(Provider<T> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <T extends BasePresenter<? extends IView>> void injectPresenter(
      BaseMvpFragment<T> instance, T presenter) {
    // Plain field assignment, so mPresenter must be visible to this package.
    instance.mPresenter = presenter;
  }
}
