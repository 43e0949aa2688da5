package com.telrezo.ble.cabinetbox.dagger2.module;

import com.telrezo.ble.cabinetbox.mvp.model.IAccountManager;

import dagger.internal.Factory;

/**
 * <p>Title: LoginModule_ProviderAccountManagerFactory</p>
 */
public final class LoginModule_ProviderAccountManagerFactory implements Factory<IAccountManager> {

}
