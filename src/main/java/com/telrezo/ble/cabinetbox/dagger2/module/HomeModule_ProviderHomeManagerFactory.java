/*
 * Supplies IHomeManager to Dagger. It pairs a HomeModule with a provider of HomeManagerImpl and
 * lets the module turn that implementation into the interface value.
 */
package com.telrezo.ble.cabinetbox.dagger2.module;

import com.telrezo.ble.cabinetbox.mvp.model.IHomeManager;
import com.telrezo.ble.cabinetbox.mvp.model.impl.HomeManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * <p>Title: HomeModule_ProviderHomeManagerFactory</p>
 *
 */
public final class HomeModule_ProviderHomeManagerFactory implements Factory<IHomeManager> {
  private final HomeModule module;

  private final Provider<HomeManagerImpl> homeManagerProvider;

  public HomeModule_ProviderHomeManagerFactory(HomeModule module, Provider<HomeManagerImpl> homeManagerProvider) {
    this.module = module;
    this.homeManagerProvider = homeManagerProvider;
  }

  /**
   * Asks the provider for an implementation on every call before delegating to the static method.
   */
  @Override
  public IHomeManager get() {
    return provideHomeManager(module, homeManagerProvider.get());
  }

  /**
   * A null from the module throws NullPointerException with the given message, so a non-null value
   * is always returned.
   */
  public static IHomeManager provideHomeManager(HomeModule instance, HomeManagerImpl homeManager) {
    return Preconditions.checkNotNull(instance.provideHomeManager(homeManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
