/*
 * Supplies an OrderDetailFragment with a SalesRecordPresenter whose IRecordManager comes from a
 * SalesRecordModule. The Builder collects the module and an ActivityComponent, and build passes
 * both to the private constructor. On each inject call, createPresenter makes a new presenter and
 * fills its manager. Only then is the presenter handed to the fragment, so nothing is shared
 * between two injected fragments.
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
import com.telrezo.ble.laundryLiquid.ui.fragment.OrderDetailFragment;

import dagger.internal.Preconditions;

public final class DaggerSalesDetailComponent implements SalesDetailComponent {
  /**
   * Set once in the constructor and reused by every provideRecordManager call, so all managers
   * this component provides pass through the same module instance.
   */
  private final SalesRecordModule recordModule;

  private DaggerSalesDetailComponent(SalesRecordModule salesRecordModuleParam, ActivityComponent activityComponentParam) {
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
    // A new RecordManagerImpl is created on every call and passed together with the module to the
    // module's provider factory.
    return SalesRecordModule_ProviderIRecordManagerFactory.provideRecordManager(recordModule, new RecordManagerImpl());
  }

  private OrderDetailFragment injectOrderDetailFragment(OrderDetailFragment instance) {
    BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private SalesRecordPresenter createPresenter() {
    // The presenter's manager is set before injectOrderDetailFragment assigns the presenter, so
    // the fragment never receives a presenter without its manager.
    return injectSalesRecordPresenter(SalesRecordPresenter_Factory.newInstance());
  }

  @Override
  public void inject(OrderDetailFragment fragment) {
    injectOrderDetailFragment(fragment);
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private SalesRecordModule recordModule;
    
    private Builder() {
      
    }

    public Builder appComponent(ActivityComponent value) {
      // checkNotNull throws NullPointerException on a null argument, so the error appears here and
      // not later in build. Calling this again replaces the earlier value.
      activityComponent = Preconditions.checkNotNull(value);
      return this;
    }

    public Builder salesRecordModule(SalesRecordModule value) {
      recordModule = Preconditions.checkNotNull(value);
      return this;
    }

    public SalesDetailComponent build() {
      if (recordModule == null) {
        // The default is stored back in the builder, so later build calls on the same builder
        // reuse this module.
        this.recordModule = new SalesRecordModule();
      }
      // Throws IllegalStateException if appComponent was never called.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerSalesDetailComponent(recordModule, activityComponent);
    }
  }
}
