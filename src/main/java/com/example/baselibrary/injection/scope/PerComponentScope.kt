package com.example.baselibrary.injection.scope

import javax.inject.Scope

/**
 * 作用在组件的注解
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerComponentScope
