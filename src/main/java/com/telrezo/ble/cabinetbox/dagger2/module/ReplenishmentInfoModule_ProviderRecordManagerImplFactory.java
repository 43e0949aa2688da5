package com.telrezo.ble.cabinetbox.dagger2.module;

import com.telrezo.ble.cabinetbox.mvp.model.IRecordManager;

import dagger.internal.Factory;

/**
 * Four module factories share the IRecordManager type, so changing that interface affects all of
 * them.
 */
public final class ReplenishmentInfoModule_ProviderRecordManagerImplFactory implements Factory<IRecordManager> {

}
