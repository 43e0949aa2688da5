/*
 * Gives a LoginActivity its LoginPresenter. inject builds the presenter, sets its IAccountManager
 * from LoginModule wrapping a new AccountManagerImpl, and stores it in the activity through the
 * base MVP activity injector. Each inject call yields new presenter and manager objects. The
 * Builder makes a default LoginModule if none is given and fails when the ActivityComponent is
 * missing.
 */
package com.telrezo.ble.laundryLiquid.dagger2.component;

import com.telrezo.ble.laundryLiquid.base.BaseMVPActivity_MembersInjector;
import com.telrezo.ble.laundryLiquid.dagger2.module.LoginModule;
import com.telrezo.ble.laundryLiquid.dagger2.module.LoginModule_ProviderAccountManagerFactory;
import com.telrezo.ble.laundryLiquid.mvp.model.IAccountManager;
import com.telrezo.ble.laundryLiquid.mvp.model.impl.AccountManagerImpl;
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.LoginPresenter;
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.LoginPresenter_Factory;
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.LoginPresenter_MembersInjector;
import com.telrezo.ble.laundryLiquid.ui.activity.LoginActivity;

import dagger.internal.Preconditions;

public final class DaggerLoginComponent implements LoginComponent {
  private final LoginModule loginModule;

  private DaggerLoginComponent(LoginModule loginModuleParam, ActivityComponent activityComponentParam) {
    this.loginModule = loginModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  private LoginPresenter createPresenter() {
    return injectPresenter(LoginPresenter_Factory.newInstance());
  }

  private LoginPresenter injectPresenter(LoginPresenter instance) {
    // Field injection happens after construction, so the account manager is set only once
    // newInstance has returned.
    LoginPresenter_MembersInjector.injectManager(instance, provideManager());
    return instance;
  }

  private IAccountManager provideManager() {
    // The mine screen's component uses the same module method, but each component call still wraps
    // its own new AccountManagerImpl.
    return LoginModule_ProviderAccountManagerFactory.provideAccountManager(loginModule, new AccountManagerImpl());
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseMVPActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  public static final class Builder {
    private LoginModule loginModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder appComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public LoginComponent build() {
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      // This check runs after the module is defaulted, so an unset ActivityComponent is the only
      // way build fails, and it throws IllegalStateException.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerLoginComponent(loginModule, activityComponent);
    }
  }
}
