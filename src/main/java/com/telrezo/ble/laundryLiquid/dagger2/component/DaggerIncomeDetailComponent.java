/*
 * Wires an IncomeDetailFragment to a SalesRecordPresenter. inject creates the presenter, gives it
 * an IRecordManager that SalesRecordModule obtains around a new RecordManagerImpl, and stores the
 * presenter in the fragment through the base fragment injector. Because the fragment and presenter
 * types differ, the income detail screen runs on the sales record presenter and manager. No
 * instance is reused between inject calls, and the Builder defaults SalesRecordModule while
 * requiring an ActivityComponent.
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
import com.telrezo.ble.laundryLiquid.ui.fragment.IncomeDetailFragment;

import dagger.internal.Preconditions;

public final class DaggerIncomeDetailComponent implements IncomeDetailComponent {
  private final SalesRecordModule salesRecordModule;

  private DaggerIncomeDetailComponent(SalesRecordModule salesRecordModuleParam, ActivityComponent activityComponentParam) {
    this.salesRecordModule = salesRecordModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  private SalesRecordPresenter createPresenter() {
    return injectPresenter(SalesRecordPresenter_Factory.newInstance());
  }

  private SalesRecordPresenter injectPresenter(SalesRecordPresenter instance) {
    // The manager is attached after construction, so the presenter's constructor runs without it.
    SalesRecordPresenter_MembersInjector.injectManager(instance, provideManager());
    return instance;
  }

  private IRecordManager provideManager() {
    // A new RecordManagerImpl is made per call and passed through the module's provide method; the
    // IRecordManager it returns is what the presenter receives.
    return SalesRecordModule_ProviderIRecordManagerFactory.provideRecordManager(salesRecordModule, new RecordManagerImpl());
  }

  @Override
  public void inject(IncomeDetailFragment salesRecordFragment) {
    injectFragment(salesRecordFragment);
  }

  private IncomeDetailFragment injectFragment(IncomeDetailFragment instance) {
    BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  public static final class Builder {
    private SalesRecordModule salesRecordModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder appComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public Builder salesRecordModule(SalesRecordModule salesRecordModule) {
      this.salesRecordModule = Preconditions.checkNotNull(salesRecordModule);
      return this;
    }

    public IncomeDetailComponent build() {
      // Leaving salesRecordModule unset is allowed, because a default instance is created here
      // before the ActivityComponent check.
      if (salesRecordModule == null) {
        this.salesRecordModule = new SalesRecordModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerIncomeDetailComponent(salesRecordModule, activityComponent);
    }
  }
}
