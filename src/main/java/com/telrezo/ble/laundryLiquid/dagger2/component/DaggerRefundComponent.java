/*
 * Injects RefundRecordFragment and RefundReviewFragment, each with a RefundPresenter that
 * RefundModule provides from a record manager it also provides. Unlike the other screen
 * components, the presenter is not constructed and field-injected here; both objects come from
 * module methods, so the module decides how they are built. Both inject overloads take the same
 * path, and every call asks the module again instead of reusing a stored presenter.
 */
package com.telrezo.ble.laundryLiquid.dagger2.component;

import com.telrezo.ble.laundryLiquid.base.BaseMvpFragment_MembersInjector;
import com.telrezo.ble.laundryLiquid.dagger2.module.RefundModule;
import com.telrezo.ble.laundryLiquid.dagger2.module.RefundModule_ProviderRecordManagerImplFactory;
import com.telrezo.ble.laundryLiquid.dagger2.module.RefundModule_ProviderRefundPresenterFactory;
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.RefundPresenter;
import com.telrezo.ble.laundryLiquid.ui.fragment.RefundRecordFragment;
import com.telrezo.ble.laundryLiquid.ui.fragment.RefundReviewFragment;

import dagger.internal.Preconditions;

public final class DaggerRefundComponent implements RefundComponent {
  private final RefundModule refundModule;

  private DaggerRefundComponent(RefundModule refundModuleParam, ActivityComponent activityComponentParam) {
    this.refundModule = refundModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  private RefundPresenter createPresenter() {
    // The record manager is obtained first and passed into the presenter provider, so a change in
    // the module's record manager method changes what every refund presenter holds.
    return RefundModule_ProviderRefundPresenterFactory.provideRefundPresenter(refundModule, RefundModule_ProviderRecordManagerImplFactory.provideRecordManager(refundModule));
  }

  @Override
  public void inject(RefundRecordFragment refundRecordFragment) {
    injectRefundRecordFragment(refundRecordFragment);
  }

  /**
   * Java picks the overload by the fragment's static type, so a caller holding only a base
   * fragment reference cannot reach either overload.
   */
  @Override
  public void inject(RefundReviewFragment refundReviewFragment) {
    injectRefundReviewFragment(refundReviewFragment);
  }

  private RefundReviewFragment injectRefundReviewFragment(RefundReviewFragment instance) {
    BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private RefundRecordFragment injectRefundRecordFragment(RefundRecordFragment instance) {
    BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  public static final class Builder {
    private RefundModule refundModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder appComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public Builder refundModule(RefundModule refundModule) {
      this.refundModule = Preconditions.checkNotNull(refundModule);
      return this;
    }

    public RefundComponent build() {
      // Only the ActivityComponent is required; a RefundModule is default-constructed when none
      // was supplied.
      if (refundModule == null) {
        this.refundModule = new RefundModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerRefundComponent(refundModule, activityComponent);
    }
  }
}
