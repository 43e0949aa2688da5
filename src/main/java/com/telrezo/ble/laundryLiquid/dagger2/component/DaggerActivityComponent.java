/*
 * Builds the activity-level dependency graph. A Builder collects an ActivityMoudle, a
 * LifecycleProviderModule and an AppComponent, checks that all three are set, and passes them to
 * the private constructor. The component keeps the lifecycle module and asks it for a lifecycle
 * provider on each getLifecycleProvider call. Construction also sets up an activity provider
 * wrapped in DoubleCheck, so it yields one instance per component.
 */
package com.telrezo.ble.laundryLiquid.dagger2.component;

import android.app.Activity;

import com.example.baselibrary.injection.module.ActivityMoudle;
import com.example.baselibrary.injection.module.ActivityMoudle_ProvideActivityFactory;
import com.telrezo.ble.laundryLiquid.dagger2.module.LifecycleProviderModule;
import com.telrezo.ble.laundryLiquid.dagger2.module.LifecycleProviderModule_ProvideLifecycleProviderFactory;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  private final AppComponent appComponent;

  private final LifecycleProviderModule lifecycleProviderModule;

  private Provider<Activity> provideActivityProvider;

  private DaggerActivityComponent(ActivityMoudle activityMoudleParam, LifecycleProviderModule lifecycleProviderModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.lifecycleProviderModule = lifecycleProviderModuleParam;
    initialize(activityMoudleParam, lifecycleProviderModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ActivityMoudle activityMoudleParam, final LifecycleProviderModule lifecycleProviderModuleParam, final AppComponent appComponentParam) {
    // DoubleCheck memoizes the factory: the first get creates the Activity, and later gets return
    // the same one for this component.
    this.provideActivityProvider = DoubleCheck.provider(ActivityMoudle_ProvideActivityFactory.create(activityMoudleParam));
  }

  @Override
  public LifecycleProvider<?> getLifecycleProvider() {
    // Nothing is cached here; the module's provide method is called anew each time, so the result
    // depends on what that method returns per call.
    return LifecycleProviderModule_ProvideLifecycleProviderFactory.provideLifecycleProvider(lifecycleProviderModule);
  }

  public static final class Builder {
    private ActivityMoudle activityMoudle;

    private LifecycleProviderModule lifecycleProviderModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Every setter is required. A missing one makes checkBuilderRequirement throw
     * IllegalStateException naming the absent class, before any component is built.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityMoudle, ActivityMoudle.class);
      Preconditions.checkBuilderRequirement(lifecycleProviderModule, LifecycleProviderModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActivityComponent(activityMoudle, lifecycleProviderModule, appComponent);
    }

    /**
     * Null is rejected at set time with a NullPointerException, so build only has to check for
     * values that were never set.
     */
    public Builder setActivityModule(ActivityMoudle activityMoudle) {
      this.activityMoudle = Preconditions.checkNotNull(activityMoudle);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setLifecycleModule(LifecycleProviderModule lifecycleProviderModule) {
      this.lifecycleProviderModule = Preconditions.checkNotNull(lifecycleProviderModule);
      return this;
    }
  }
}
