/*
 * Injects a BuHuoFragment with a fresh BuHuoPresenter. inject asks for a presenter, which is
 * created empty and then given an IBuHuoManager that BuHuoModule builds around a new
 * BuHuoManagerImpl. Nothing is cached, so every inject call makes a new presenter and a new
 * manager. The Builder supplies a default BuHuoModule when none is set but requires an
 * ActivityComponent.
 */
package com.telrezo.ble.laundryLiquid.dagger2.component;

import com.telrezo.ble.laundryLiquid.base.BaseMvpFragment_MembersInjector;
import com.telrezo.ble.laundryLiquid.dagger2.module.BuHuoModule;
import com.telrezo.ble.laundryLiquid.dagger2.module.BuHuoModule_ProviderBuHuoManagerFactory;
import com.telrezo.ble.laundryLiquid.mvp.model.IBuHuoManager;
import com.telrezo.ble.laundryLiquid.mvp.model.impl.BuHuoManagerImpl;
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.BuHuoPresenter;
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.BuHuoPresenter_Factory;
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.BuHuoPresenter_MembersInjector;
import com.telrezo.ble.laundryLiquid.ui.fragment.BuHuoFragment;

import dagger.internal.Preconditions;

public final class DaggerBuHuoComponent implements BuHuoComponent {
  private final BuHuoModule buHuoModule;

  private DaggerBuHuoComponent(BuHuoModule buHuoModuleParam, ActivityComponent activityComponentParam) {
    this.buHuoModule = buHuoModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  private BuHuoPresenter createPresenter() {
    // Order matters: the presenter is constructed first and its manager field is set afterwards,
    // so the manager is not available inside the presenter's constructor.
    return injectPresenter(BuHuoPresenter_Factory.newInstance());
  }

  private BuHuoPresenter injectPresenter(BuHuoPresenter instance) {
    BuHuoPresenter_MembersInjector.injectManager(instance, provideManager());
    return instance;
  }

  private IBuHuoManager provideManager() {
    // The new implementation instance is passed through the module's provide method, and the
    // IBuHuoManager that method returns is what gets injected.
    return BuHuoModule_ProviderBuHuoManagerFactory.provideBuHuoManager(buHuoModule, new BuHuoManagerImpl());
  }

  @Override
  public void inject(BuHuoFragment fragment) {
    injectFragment(fragment);
  }

  private BuHuoFragment injectFragment(BuHuoFragment instance) {
    BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  public static final class Builder {
    private BuHuoModule buHuoModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public BuHuoComponent build() {
      // An unset module is replaced with a default-constructed one, so only the ActivityComponent
      // is mandatory.
      if (buHuoModule == null) {
        this.buHuoModule = new BuHuoModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerBuHuoComponent(buHuoModule, activityComponent);
    }

    public Builder appComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public Builder buHuoModule(BuHuoModule buHuoModule) {
      this.buHuoModule = Preconditions.checkNotNull(buHuoModule);
      return this;
    }
  }
}
