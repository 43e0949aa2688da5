/*
 * Supplies an UpdatePwdFragment with a LoginPresenter whose IAccountManager is produced through a
 * LoginModule. The Builder requires an ActivityComponent and defaults the module, and build passes
 * both to the private constructor. Each inject call first builds a new LoginPresenter and a new
 * AccountManagerImpl and injects the manager into the presenter. Then the presenter is assigned to
 * the fragment through BaseMvpFragment_MembersInjector.
 */
package com.telrezo.ble.laundryLiquid.dagger2.component;

import com.telrezo.ble.laundryLiquid.base.BaseMvpFragment_MembersInjector;
import com.telrezo.ble.laundryLiquid.dagger2.module.LoginModule;
import com.telrezo.ble.laundryLiquid.dagger2.module.LoginModule_ProviderAccountManagerFactory;
import com.telrezo.ble.laundryLiquid.mvp.model.IAccountManager;
import com.telrezo.ble.laundryLiquid.mvp.model.impl.AccountManagerImpl;
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.LoginPresenter;
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.LoginPresenter_Factory;
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.LoginPresenter_MembersInjector;
import com.telrezo.ble.laundryLiquid.ui.fragment.UpdatePwdFragment;

import dagger.internal.Preconditions;

public final class DaggerUpdatePwdComponent implements UpdatePwdComponent {
  /**
   * The same module is used for every account manager this component provides.
   */
  private final LoginModule loginModule;

  private DaggerUpdatePwdComponent(LoginModule loginModuleParam, ActivityComponent activityComponentParam) {
    this.loginModule = loginModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    LoginPresenter_MembersInjector.injectManager(instance, provideAccountManager());
    return instance;
  }

  private IAccountManager provideAccountManager() {
    // A new AccountManagerImpl is created on every call and passed with the module to the module's
    // provider factory.
    return LoginModule_ProviderAccountManagerFactory.provideAccountManager(loginModule, new AccountManagerImpl());
  }

  private UpdatePwdFragment injectUpdatePwdFragment(UpdatePwdFragment instance) {
    // The presenter handed over here already holds its account manager, because createPresenter
    // injects it first.
    BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private LoginPresenter createPresenter() {
    // Creation and manager injection happen together, so no presenter leaves this method without
    // its manager.
    return injectLoginPresenter(LoginPresenter_Factory.newInstance());
  }

  @Override
  public void inject(UpdatePwdFragment fragment) {
    injectUpdatePwdFragment(fragment);
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private LoginModule loginModule;

    private Builder() {
      
    }

    public Builder appComponent(ActivityComponent value) {
      activityComponent = Preconditions.checkNotNull(value);
      return this;
    }

    public Builder loginModule(LoginModule value) {
      // Null throws NullPointerException here. A later call replaces the earlier module.
      loginModule = Preconditions.checkNotNull(value);
      return this;
    }

    public UpdatePwdComponent build() {
      // LoginModule is optional. A default instance is used when loginModule was not called.
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      // Throws IllegalStateException when appComponent was skipped, even though a module
      // exists.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerUpdatePwdComponent(loginModule, activityComponent);
    }
  }
}
