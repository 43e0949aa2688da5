/*
 * Supplies a SalesRecordActivity with a SalesRecordPresenter whose IRecordManager is produced
 * through a SalesRecordModule. The Builder needs an ActivityComponent and may take a module, and
 * build passes both to the private constructor. Each inject call builds a new presenter and a new
 * RecordManagerImpl, injects the manager into the presenter, and then injects the presenter
 * through BaseMVPActivity_MembersInjector.
 */
package com.telrezo.ble.laundryLiquid.dagger2.component;

import com.telrezo.ble.laundryLiquid.base.BaseMVPActivity_MembersInjector;
import com.telrezo.ble.laundryLiquid.dagger2.module.SalesRecordModule;
import com.telrezo.ble.laundryLiquid.dagger2.module.SalesRecordModule_ProviderIRecordManagerFactory;
import com.telrezo.ble.laundryLiquid.mvp.model.IRecordManager;
import com.telrezo.ble.laundryLiquid.mvp.model.impl.RecordManagerImpl;
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.SalesRecordPresenter;
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.SalesRecordPresenter_Factory;
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.SalesRecordPresenter_MembersInjector;
import com.telrezo.ble.laundryLiquid.ui.activity.SalesRecordActivity;

import dagger.internal.Preconditions;

public final class DaggerSalesRecordComponent implements SalesRecordComponent {
  /**
   * One module per component, fixed at construction and passed to every manager this component
   * provides.
   */
  private final SalesRecordModule recordModule;

  private DaggerSalesRecordComponent(SalesRecordModule salesRecordModuleParam, ActivityComponent activityComponentParam) {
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
    // Creates a new RecordManagerImpl on each call and passes it with the module to the module's
    // provider.
    return SalesRecordModule_ProviderIRecordManagerFactory.provideRecordManager(recordModule, new RecordManagerImpl());
  }

  private SalesRecordActivity injectSalesRecordActivity(SalesRecordActivity instance) {
    // createPresenter returns a presenter whose manager is already set, so the activity never
    // holds one without it.
    BaseMVPActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private SalesRecordPresenter createPresenter() {
    return injectSalesRecordPresenter(SalesRecordPresenter_Factory.newInstance());
  }

  @Override
  public void inject(SalesRecordActivity activity) {
    injectSalesRecordActivity(activity);
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private SalesRecordModule recordModule;
    
    private Builder() {
      
    }

    public Builder appComponent(ActivityComponent value) {
      // Rejects null at once with NullPointerException. The last value set wins.
      activityComponent = Preconditions.checkNotNull(value);
      return this;
    }

    public Builder salesRecordModule(SalesRecordModule value) {
      recordModule = Preconditions.checkNotNull(value);
      return this;
    }

    public SalesRecordComponent build() {
      // The module is defaulted here, so salesRecordModule is needed only to supply a custom
      // instance.
      if (recordModule == null) {
        this.recordModule = new SalesRecordModule();
      }
      // Fails with IllegalStateException when appComponent was never called, even if a module was
      // supplied.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerSalesRecordComponent(recordModule, activityComponent);
    }
  }
}
