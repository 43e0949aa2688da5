/*
 * Marker annotation for methods only, with no elements. Runtime retention keeps it visible to
 * reflection while the app runs, and Documented lists it in generated Javadoc.
 */
package com.telrezo.ble.cabinetbox.common.databus;

import com.telrezo.ble.cabinetbox.common.KeepNotProguard;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@KeepNotProguard
public @interface RegisterBus {

}
