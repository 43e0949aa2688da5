/*
 * Defines a marker annotation for methods that is kept at runtime, so reflection can find
 * annotated methods. It is also flagged KeepNotProguard so shrinking keeps it.
 */
package com.telrezo.ble.laundryLiquid.common.databus;

import com.telrezo.ble.laundryLiquid.common.KeepNotProguard;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@KeepNotProguard
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface RegisterBus {
}
