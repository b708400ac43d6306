/*
 * Marks a method for RxBus.register, which reads threadMode and code by reflection, so the
 * annotation needs runtime retention. Only methods with one parameter or none are registered.
 */
package com.lannetia.utilslibrary.rxbus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Subscribe {

    ThreadMode threadMode() default ThreadMode.CURRENT_THREAD;

    int code() default -1;//默认不指定code，code作为区分主要用来应对不同来源同一事件类型

}
