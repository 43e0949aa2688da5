/*
 * Supplies a SupplementaryElectricityInfoFragment with a SupplementaryElectricityInfoPresenter
 * that holds an IRecordManager obtained through a SupplementaryElectricityInfoModule. The Builder
 * collects the module and an ActivityComponent, and build passes both to the private constructor.
 * Inject calls createPresenter, and the presenter is then handed to the fragment through
 * BaseMvpFragment_MembersInjector. That method builds a new presenter, and provideRecordManager
 * then builds a new RecordManagerImpl for it. Each injection therefore gets its own presenter and
 * manager, while the module instance is the same across them.
 */
package com.telrezo.ble.laundryLiquid.dagger2.component;

import com.telrezo.ble.laundryLiquid.base.BaseMvpFragment_MembersInjector;
import com.telrezo.ble.laundryLiquid.dagger2.module.SupplementaryElectricityInfoModule;
import com.telrezo.ble.laundryLiquid.dagger2.module.SupplementaryElectricityInfoModule_ProviderRecordManagerImplFactory;
import com.telrezo.ble.laundryLiquid.mvp.model.IRecordManager;
import com.telrezo.ble.laundryLiquid.mvp.model.impl.RecordManagerImpl;
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.SupplementaryElectricityInfoPresenter;
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.SupplementaryElectricityInfoPresenter_Factory;
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.SupplementaryElectricityInfoPresenter_MembersInjector;
import com.telrezo.ble.laundryLiquid.ui.fragment.SupplementaryElectricityInfoFragment;

import dagger.internal.Preconditions;

public final class DaggerSupplementaryElectricityInfoComponent implements SupplementaryElectricityInfoComponent {
  /**
   * The single module passed to the provider factory for every manager this component provides.
   */
  private final SupplementaryElectricityInfoModule infoModule;

  private DaggerSupplementaryElectricityInfoComponent(SupplementaryElectricityInfoModule supplementaryElectricityInfoModuleParam, ActivityComponent activityComponentParam) {
    this.infoModule = supplementaryElectricityInfoModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  private SupplementaryElectricityInfoPresenter injectSupplementaryElectricityInfoPresenter(SupplementaryElectricityInfoPresenter instance) {
    SupplementaryElectricityInfoPresenter_MembersInjector.injectManager(instance, provideRecordManager());
    return instance;
  }

  private IRecordManager provideRecordManager() {
    // The factory is the ProviderRecordManagerImplFactory class but its method is
    // provideRecordManager. It receives the stored module and a newly built RecordManagerImpl on
    // every call.
    return SupplementaryElectricityInfoModule_ProviderRecordManagerImplFactory.provideRecordManager(infoModule, new RecordManagerImpl());
  }

  private SupplementaryElectricityInfoFragment injectSupplementaryElectricityInfoFragment(SupplementaryElectricityInfoFragment instance) {
    // The presenter is created and given its manager before this assignment, so the fragment gets
    // a presenter that is already wired.
    BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private SupplementaryElectricityInfoPresenter createPresenter() {
    // Chains creation and member injection so the returned presenter already has its manager set.
    return injectSupplementaryElectricityInfoPresenter(SupplementaryElectricityInfoPresenter_Factory.newInstance());
  }

  @Override
  public void inject(SupplementaryElectricityInfoFragment fragment) {
    injectSupplementaryElectricityInfoFragment(fragment);
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private SupplementaryElectricityInfoModule infoModule;

    private Builder() {
      
    }

    public Builder appComponent(ActivityComponent value) {
      // Null throws NullPointerException immediately. Repeated calls overwrite the previous value.
      activityComponent = Preconditions.checkNotNull(value);
      return this;
    }

    public Builder supplementaryElectricityInfoModule(SupplementaryElectricityInfoModule value) {
      infoModule = Preconditions.checkNotNull(value);
      return this;
    }

    public SupplementaryElectricityInfoComponent build() {
      if (infoModule == null) {
        // Defaulting here makes supplementaryElectricityInfoModule optional. The default is kept
        // in the builder for any later build on it.
        this.infoModule = new SupplementaryElectricityInfoModule();
      }
      // Throws IllegalStateException if appComponent was not called before build.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerSupplementaryElectricityInfoComponent(infoModule, activityComponent);
    }
  }
}
