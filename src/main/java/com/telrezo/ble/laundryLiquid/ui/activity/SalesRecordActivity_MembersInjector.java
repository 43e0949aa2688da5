/*
 * Handles member injection for SalesRecordActivity with an injectMembers that leaves the instance
 * unchanged.
 */
package com.telrezo.ble.laundryLiquid.ui.activity;

import dagger.MembersInjector;

public final class SalesRecordActivity_MembersInjector implements MembersInjector<SalesRecordActivity> {
    @Override
    public void injectMembers(SalesRecordActivity instance) {
        // 没有需要注入的成员
    }
}
