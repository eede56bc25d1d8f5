// Stands in for ActiveAndroid 3.x's @Table (com.activeandroid, not served by any registry).
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the table of a Model class; {@code id} names its integer primary key column.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
	String DEFAULT_ID_NAME = "Id";

	String name();

	String id() default DEFAULT_ID_NAME;
}
