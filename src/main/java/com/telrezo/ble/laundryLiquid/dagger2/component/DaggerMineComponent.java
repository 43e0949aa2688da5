/*
 * Injects a MineFragment with a MinePresenter backed by an IAccountManager, the same manager type
 * the login screen uses, produced by LoginModule from a new AccountManagerImpl. inject makes the
 * presenter, sets its manager, then writes it into the fragment. Nothing is cached, so repeated
 * injects give separate objects. The Builder takes an optional LoginModule and a required
 * ActivityComponent.
 */
package com.telrezo.ble.laundryLiquid.dagger2.component;

import com.telrezo.ble.laundryLiquid.base.BaseMvpFragment_MembersInjector;
import com.telrezo.ble.laundryLiquid.dagger2.module.LoginModule;
import com.telrezo.ble.laundryLiquid.dagger2.module.LoginModule_ProviderAccountManagerFactory;
import com.telrezo.ble.laundryLiquid.mvp.model.IAccountManager;
import com.telrezo.ble.laundryLiquid.mvp.model.impl.AccountManagerImpl;
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.MinePresenter;
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.MinePresenter_Factory;
import com.telrezo.ble.laundryLiquid.mvp.presenter.impl.MinePresenter_MembersInjector;
import com.telrezo.ble.laundryLiquid.ui.fragment.MineFragment;

import dagger.internal.Preconditions;

public final class DaggerMineComponent implements MineComponent {
  private final LoginModule loginModule;

  private DaggerMineComponent(LoginModule loginModuleParam, ActivityComponent activityComponentParam) {
    this.loginModule = loginModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  private MinePresenter createPresenter() {
    return injectPresenter(MinePresenter_Factory.newInstance());
  }

  private MinePresenter injectPresenter(MinePresenter instance) {
    MinePresenter_MembersInjector.injectManager(instance, provideManager());
    return instance;
  }

  private IAccountManager provideManager() {
    // Every call creates its own AccountManagerImpl, so this presenter does not share a manager
    // instance with the login presenter.
    return LoginModule_ProviderAccountManagerFactory.provideAccountManager(loginModule, new AccountManagerImpl());
  }

  @Override
  public void inject(MineFragment mineFragment) {
    injectFragment(mineFragment);
  }

  private MineFragment injectFragment(MineFragment instance) {
    // The presenter is complete, manager included, before it reaches the fragment.
    BaseMvpFragment_MembersInjector.injectPresenter(instance, createPresenter());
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

    public MineComponent build() {
      // A default LoginModule is built when loginModule was never called; passing null to that
      // setter instead throws at once.
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerMineComponent(loginModule, activityComponent);
    }
  }
}
