/*
 * Supplies a WeiHuFragment with a WeiHuPresenter whose IBuHuoManager is produced through a
 * BuHuoModule. The Builder requires an ActivityComponent and falls back to a new BuHuoModule when
 * none is set. On each inject call, a new presenter is built and a new BuHuoManagerImpl is passed
 * through the module into it. The presenter is then assigned to the fragment.
 */
package com.telrezo.ble.laundryLiquid.dagger2.component;

import com.telrezo.ble.laundryLiquid.base.BaseMvpFragment_MembersInjector;
import com.telrezo.ble.laundryLiquid.dagger2.module.BuHuoModule;
import com.telrezo.ble.laundryLiquid.dagger2.module.BuHuoModule_ProviderBuHuoManagerFactory;
import com.telrezo.ble.laundryLiquid.mvp.model.IBuHuoManager;
import com.telrezo.ble.laundryLiquid.mvp.model.impl.BuHuoManagerImpl;
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.WeiHuPresenter;
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.WeiHuPresenter_Factory;
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.WeiHuPresenter_MembersInjector;
import com.telrezo.ble.laundryLiquid.ui.fragment.WeiHuFragment;

import dagger.internal.Preconditions;

public final class DaggerWeiHuComponent implements WeiHuComponent {
  /**
   * Fixed at construction. Every provideBuHuoManager call uses this same module.
   */
  private final BuHuoModule buHuoModule;

  private DaggerWeiHuComponent(BuHuoModule buHuoModuleParam, ActivityComponent activityComponentParam) {
    this.buHuoModule = buHuoModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  private WeiHuPresenter injectWeiHuPresenter(WeiHuPresenter instance) {
    WeiHuPresenter_MembersInjector.injectManager(instance, provideBuHuoManager());
    return instance;
  }

  private IBuHuoManager provideBuHuoManager() {
    // Each call builds a new BuHuoManagerImpl, so separate injections do not share a manager
    // through this component.
    return BuHuoModule_ProviderBuHuoManagerFactory.provideBuHuoManager(buHuoModule, new BuHuoManagerImpl());
  }

  private WeiHuFragment injectWeiHuFragment(WeiHuFragment instance) {
    BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private WeiHuPresenter createPresenter() {
    // The presenter's manager is injected before the presenter is returned, so injectWeiHuFragment
    // receives a wired presenter.
    return injectWeiHuPresenter(WeiHuPresenter_Factory.newInstance());
  }

  @Override
  public void inject(WeiHuFragment fragment) {
    injectWeiHuFragment(fragment);
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private BuHuoModule buHuoModule;

    private Builder() {
      
    }

    public Builder appComponent(ActivityComponent value) {
      activityComponent = Preconditions.checkNotNull(value);
      return this;
    }

    public Builder buHuoModule(BuHuoModule value) {
      // NullPointerException is thrown on null. The last value set is used.
      buHuoModule = Preconditions.checkNotNull(value);
      return this;
    }

    public WeiHuComponent build() {
      if (buHuoModule == null) {
        // Kept in the builder, so repeated build calls reuse this default module.
        this.buHuoModule = new BuHuoModule();
      }
      // build fails with IllegalStateException when appComponent was skipped.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerWeiHuComponent(buHuoModule, activityComponent);
    }
  }
}
