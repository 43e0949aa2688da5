/*
 * Supplies a WithdrawRecordFragment with a SalesRecordPresenter that holds an IRecordManager
 * produced through a SalesRecordModule. The Builder takes an optional module and a required
 * ActivityComponent, and build passes both to the private constructor. On inject, a new presenter
 * gets a new RecordManagerImpl passed through the module. Only then is the presenter set on the
 * fragment through BaseMvpFragment_MembersInjector.
 */
package com.telrezo.ble.laundryLiquid.dagger2.component;

import com.telrezo.ble.laundryLiquid.base.BaseMvpFragment_MembersInjector;
import com.telrezo.ble.laundryLiquid.dagger2.module.SalesRecordModule;
import com.telrezo.ble.laundryLiquid.dagger2.module.SalesRecordModule_ProviderIRecordManagerFactory;
import com.telrezo.ble.laundryLiquid.mvp.model.IRecordManager;
import com.telrezo.ble.laundryLiquid.mvp.model.impl.RecordManagerImpl;
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.SalesRecordPresenter;
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.SalesRecordPresenter_Factory;
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.SalesRecordPresenter_MembersInjector;
import com.telrezo.ble.laundryLiquid.ui.fragment.WithdrawRecordFragment;

import dagger.internal.Preconditions;

public final class DaggerWithdrawRecordComponent implements WithdrawRecordComponent {
  /**
   * The module handed to the provider factory on every call. It does not change after
   * construction.
   */
  private final SalesRecordModule recordModule;

  private DaggerWithdrawRecordComponent(SalesRecordModule salesRecordModuleParam, ActivityComponent activityComponentParam) {
    this.recordModule = salesRecordModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  private SalesRecordPresenter injectSalesRecordPresenter(SalesRecordPresenter instance) {
    SalesRecordPresenter_MembersInjector.injectManager(instance, provideRecordManager());
    return instance;
  }

  private IRecordManager provideRecordManager() {
    // A new RecordManagerImpl is built per call and passed with the module to the module's
    // provider.
    return SalesRecordModule_ProviderIRecordManagerFactory.provideRecordManager(recordModule, new RecordManagerImpl());
  }

  private WithdrawRecordFragment injectWithdrawRecordFragment(WithdrawRecordFragment instance) {
    // By this point createPresenter has already set the presenter's manager, so the fragment never
    // sees an unwired presenter.
    BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private SalesRecordPresenter createPresenter() {
    return injectSalesRecordPresenter(SalesRecordPresenter_Factory.newInstance());
  }

  @Override
  public void inject(WithdrawRecordFragment fragment) {
    injectWithdrawRecordFragment(fragment);
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private SalesRecordModule recordModule;

    private Builder() {
      
    }

    public Builder appComponent(ActivityComponent value) {
      activityComponent = Preconditions.checkNotNull(value);
      return this;
    }

    public Builder salesRecordModule(SalesRecordModule value) {
      // Rejects null with NullPointerException. A repeated call overwrites the earlier module.
      recordModule = Preconditions.checkNotNull(value);
      return this;
    }

    public WithdrawRecordComponent build() {
      if (recordModule == null) {
        // The default makes salesRecordModule optional and stays in the builder for later builds.
        this.recordModule = new SalesRecordModule();
      }
      // Throws IllegalStateException if appComponent was never set, even when a module was
      // supplied.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerWithdrawRecordComponent(recordModule, activityComponent);
    }
  }
}
