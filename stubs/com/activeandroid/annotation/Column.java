// Stands in for ActiveAndroid 3.x's @Column (com.activeandroid, not served by any registry).
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Maps a field of a Model to a table column; the column is created with the table.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
	/** SQLite conflict clause used for a unique column. */
	enum ConflictAction {
		/**
		 * Only FAIL and REPLACE; ActiveAndroid also offers ROLLBACK, ABORT and IGNORE.
		 */
		FAIL, REPLACE
	}

	String name() default "";

	boolean unique() default false;

	ConflictAction onUniqueConflict() default ConflictAction.FAIL;
}
