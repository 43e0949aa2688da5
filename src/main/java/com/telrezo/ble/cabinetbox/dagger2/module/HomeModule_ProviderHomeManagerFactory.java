package com.telrezo.ble.cabinetbox.dagger2.module;

import com.telrezo.ble.cabinetbox.mvp.model.IHomeManager;

import dagger.internal.Factory;

/**
 * <p>Title: HomeModule_ProviderHomeManagerFactory</p>
 *
 */
public final class HomeModule_ProviderHomeManagerFactory implements Factory<IHomeManager> {

}
