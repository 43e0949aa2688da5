package com.telrezo.ble.cabinetbox.dagger2.module;

import com.telrezo.ble.cabinetbox.mvp.model.IBuHuoManager;

import dagger.internal.Factory;

/**
 * <p>Title: BuHuoModule_ProviderBuHuoManagerFactory</p>
 */
public final class BuHuoModule_ProviderBuHuoManagerFactory implements Factory<IBuHuoManager> {

}
