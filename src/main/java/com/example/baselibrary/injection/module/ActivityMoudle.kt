package com.example.baselibrary.injection.module

import android.app.Activity
import dagger.Module

/**
 * 依赖注入
 */
@Module
class ActivityMoudle(private val activity: Activity)
