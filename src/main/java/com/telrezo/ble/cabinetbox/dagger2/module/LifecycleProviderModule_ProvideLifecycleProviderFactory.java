package com.telrezo.ble.cabinetbox.dagger2.module;

import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.internal.Factory;

/**
 * <p>Title: LifecycleProviderModule_ProvideLifecycleProviderFactory</p>
 *
 */
public final class LifecycleProviderModule_ProvideLifecycleProviderFactory implements Factory<LifecycleProvider<?>> {

}
