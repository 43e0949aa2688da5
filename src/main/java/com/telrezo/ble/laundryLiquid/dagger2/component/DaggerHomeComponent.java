/*
 * Supplies a HomeFragment with its HomePresenter. The fragment's presenter field gets a newly made
 * HomePresenter, whose manager field gets an IHomeManager that HomeModule produces from a new
 * HomeManagerImpl. Each inject builds its own presenter and manager, and none is shared across
 * calls. build defaults the HomeModule and insists on an ActivityComponent.
 */
package com.telrezo.ble.laundryLiquid.dagger2.component;

import com.telrezo.ble.laundryLiquid.base.BaseMvpFragment_MembersInjector;
import com.telrezo.ble.laundryLiquid.dagger2.module.HomeModule;
import com.telrezo.ble.laundryLiquid.dagger2.module.HomeModule_ProviderHomeManagerFactory;
import com.telrezo.ble.laundryLiquid.mvp.model.IHomeManager;
import com.telrezo.ble.laundryLiquid.mvp.model.impl.HomeManagerImpl;
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.HomePresenter;
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.HomePresenter_Factory;
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.HomePresenter_MembersInjector;
import com.telrezo.ble.laundryLiquid.ui.fragment.HomeFragment;

import dagger.internal.Preconditions;

public final class DaggerHomeComponent implements HomeComponent {
  private final HomeModule homeModule;

  private DaggerHomeComponent(HomeModule homeModuleParam, ActivityComponent activityComponentParam) {
    this.homeModule = homeModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  private HomePresenter createPresenter() {
    return injectPresenter(HomePresenter_Factory.newInstance());
  }

  private HomePresenter injectPresenter(HomePresenter instance) {
    // The manager is set on the presenter before the presenter is given to the fragment, so the
    // fragment never sees a presenter without its manager.
    HomePresenter_MembersInjector.injectManager(instance, provideManager());
    return instance;
  }

  private IHomeManager provideManager() {
    return HomeModule_ProviderHomeManagerFactory.provideHomeManager(homeModule, new HomeManagerImpl());
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectFragment(homeFragment);
  }

  private HomeFragment injectFragment(HomeFragment instance) {
    // Injecting the same fragment twice replaces its presenter with a second, unrelated instance.
    BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  public static final class Builder {
    private HomeModule homeModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder appComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public HomeComponent build() {
      // Calling homeModule is optional and a default module is made here, whereas a missing
      // appComponent makes build throw IllegalStateException.
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerHomeComponent(homeModule, activityComponent);
    }
  }
}
