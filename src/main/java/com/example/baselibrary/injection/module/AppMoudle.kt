package com.example.baselibrary.injection.module

import com.telrezo.ble.laundryLiquid.App
import dagger.Module

/**
 * 依赖注入，全局Application提供的对象
 */
@Module
class AppMoudle(private val app: App)
