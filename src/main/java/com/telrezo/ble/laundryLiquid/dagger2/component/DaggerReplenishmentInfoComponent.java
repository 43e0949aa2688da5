/*
 * Fills a ReplenishmentInfoFragment's presenter with a new ReplenishmentInfoPresenter. Its manager
 * is an IRecordManager from ReplenishmentInfoModule, wrapped around a new RecordManagerImpl. The
 * flow runs from inject, to a presenter made by its factory, to manager field injection, to
 * storage in the fragment through the base MVP fragment injector. It uses the same manager
 * implementation as the income detail component but reaches it through a different module. The
 * Builder defaults the module and requires an ActivityComponent.
 */
package com.telrezo.ble.laundryLiquid.dagger2.component;

import com.telrezo.ble.laundryLiquid.base.BaseMvpFragment_MembersInjector;
import com.telrezo.ble.laundryLiquid.dagger2.module.ReplenishmentInfoModule;
import com.telrezo.ble.laundryLiquid.dagger2.module.ReplenishmentInfoModule_ProviderRecordManagerImplFactory;
import com.telrezo.ble.laundryLiquid.mvp.model.IRecordManager;
import com.telrezo.ble.laundryLiquid.mvp.model.impl.RecordManagerImpl;
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.ReplenishmentInfoPresenter;
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.ReplenishmentInfoPresenter_Factory;
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.ReplenishmentInfoPresenter_MembersInjector;
import com.telrezo.ble.laundryLiquid.ui.fragment.ReplenishmentInfoFragment;

import dagger.internal.Preconditions;

public final class DaggerReplenishmentInfoComponent implements ReplenishmentInfoComponent {
  private final ReplenishmentInfoModule replenishmentInfoModule;

  private DaggerReplenishmentInfoComponent(ReplenishmentInfoModule replenishmentInfoModuleParam, ActivityComponent activityComponentParam) {
    this.replenishmentInfoModule = replenishmentInfoModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  private ReplenishmentInfoPresenter createPresenter() {
    return injectPresenter(ReplenishmentInfoPresenter_Factory.newInstance());
  }

  private ReplenishmentInfoPresenter injectPresenter(ReplenishmentInfoPresenter instance) {
    // The manager arrives by field injection after construction, so the presenter's constructor
    // cannot rely on it.
    ReplenishmentInfoPresenter_MembersInjector.injectManager(instance, provideManager());
    return instance;
  }

  private IRecordManager provideManager() {
    // A fresh RecordManagerImpl goes through the module on each call, and the module's return
    // value becomes the injected IRecordManager.
    return ReplenishmentInfoModule_ProviderRecordManagerImplFactory.provideRecordManager(replenishmentInfoModule, new RecordManagerImpl());
  }

  @Override
  public void inject(ReplenishmentInfoFragment refundRecordFragment) {
    injectFragment(refundRecordFragment);
  }

  private ReplenishmentInfoFragment injectFragment(ReplenishmentInfoFragment instance) {
    // Each call overwrites the fragment's presenter field with a newly built presenter.
    BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  public static final class Builder {
    private ReplenishmentInfoModule replenishmentInfoModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder appComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public Builder replenishmentInfoModule(ReplenishmentInfoModule replenishmentInfoModule) {
      this.replenishmentInfoModule = Preconditions.checkNotNull(replenishmentInfoModule);
      return this;
    }

    public ReplenishmentInfoComponent build() {
      // Leaving the module unset is fine; only a missing ActivityComponent makes build throw
      // IllegalStateException.
      if (replenishmentInfoModule == null) {
        this.replenishmentInfoModule = new ReplenishmentInfoModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerReplenishmentInfoComponent(replenishmentInfoModule, activityComponent);
    }
  }
}
