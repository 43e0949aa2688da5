/*
 * Dagger module that hands out the Activity it was built with, scoped so one component reuses that
 * instance.
 */
package com.example.baselibrary.injection.module

import android.app.Activity
import com.example.baselibrary.injection.scope.ActivityScope
import dagger.Module
import dagger.Provides

/**
 * 依赖注入
 */
@Module
class ActivityMoudle(private val activity: Activity) {
    @ActivityScope
    @Provides
    fun provideActivity(): Activity {
        return activity
    }
}
