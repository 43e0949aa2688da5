/*
 * Builds the application-level graph from an AppMoudle. The Builder requires that module, and the
 * component wraps its context factory in DoubleCheck so one Context instance is reused for the
 * component's lifetime.
 */
package com.telrezo.ble.laundryLiquid.dagger2.component;

import android.content.Context;

import com.example.baselibrary.injection.module.AppMoudle;
import com.example.baselibrary.injection.module.AppMoudle_ProvideContextFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private DaggerAppComponent(AppMoudle appMoudleParam) {

    initialize(appMoudleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppMoudle appMoudleParam) {
    // The first request through the provider calls the module and caches the Context. Later
    // requests reuse it, and concurrent first calls are guarded.
    this.provideContextProvider = DoubleCheck.provider(AppMoudle_ProvideContextFactory.create(appMoudleParam));
  }

  public static final class Builder {
    private AppMoudle appMoudle;

    private Builder() {
    }

    public AppComponent build() {
      // Throws IllegalStateException if appMoudle was never called; no default module is made.
      Preconditions.checkBuilderRequirement(appMoudle, AppMoudle.class);
      return new DaggerAppComponent(appMoudle);
    }

    public Builder appMoudle(AppMoudle appMoudle) {
      // Passing null fails at once with NullPointerException instead of at build time.
      this.appMoudle = Preconditions.checkNotNull(appMoudle);
      return this;
    }
  }
}
