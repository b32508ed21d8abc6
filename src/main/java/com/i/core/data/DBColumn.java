/*
 * Marks a field or method as a table column, with its name, SQL type, primary-key, not-null and
 * index options. The options are kept at runtime so they can be read by reflection.
 */
package com.i.core.data;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A persisted field; name "auto" means the field's own name. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface DBColumn {
    // The literal "auto" stands for the field's own name.
    String name() default "auto";

    Type type() default Type.TEXT;

    boolean primary() default false;

    boolean notNull() default false;

    boolean makeIndex() default false;

    boolean uniqueIndex() default false;

    // Each type maps to the SQL column type text returned by getValue; BOOLEAN and DATE are stored
    // as INTEGER, and JSON as TEXT.
    enum Type {
        TEXT("TEXT"), VARCHAR_50("VARCHAR(50)"), NUMERIC("NUMERIC"), INTEGER("INTEGER"),
        BOOLEAN("INTEGER"), JSON("TEXT"), DATE("INTEGER");

        private final String value;

        Type(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
