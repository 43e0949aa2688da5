/*
 * Dagger module that binds the App object as the Context, held as a singleton for the whole
 * component.
 */
package com.example.baselibrary.injection.module

import android.content.Context
import com.telrezo.ble.laundryLiquid.App
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * 依赖注入，全局Application提供的对象
 */
@Module
class AppMoudle(private val app: App) {
    @Singleton
    @Provides
    fun provideContext(): Context {
        return app
    }
}
