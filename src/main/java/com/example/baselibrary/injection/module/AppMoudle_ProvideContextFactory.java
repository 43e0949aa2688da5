/*
 * Hands out the Context that an AppMoudle supplies, calling the module each time get runs; create
 * and the static provideContext reach the same module method.
 */
package com.example.baselibrary.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppMoudle_ProvideContextFactory implements Factory<Context> {
  private final AppMoudle module;

  public AppMoudle_ProvideContextFactory(AppMoudle module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static AppMoudle_ProvideContextFactory create(AppMoudle module) {
    return new AppMoudle_ProvideContextFactory(module);
  }

  public static Context provideContext(AppMoudle instance) {
    // A null from the module fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
