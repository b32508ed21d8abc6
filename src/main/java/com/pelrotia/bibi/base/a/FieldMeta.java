/*
 * Runtime-retained annotation for fields that carries a display label, empty by default, and a
 * type class that defaults to String.
 */
package com.pelrotia.bibi.base.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldMeta {
    /**
     * 字段名称
     **/
    String label() default "";

    Class type() default String.class;
}
