/*
 * Provides the Activity that an ActivityMoudle holds. get asks the module again on every call and
 * caches nothing, and the static provideActivity runs the same lookup without a factory object.
 */
package com.example.baselibrary.injection.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityMoudle_ProvideActivityFactory implements Factory<Activity> {
  private final ActivityMoudle module;

  public ActivityMoudle_ProvideActivityFactory(ActivityMoudle module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static ActivityMoudle_ProvideActivityFactory create(ActivityMoudle module) {
    return new ActivityMoudle_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(ActivityMoudle instance) {
    // If the module returns null, this throws a NullPointerException with the message instead of
    // handing null on.
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
