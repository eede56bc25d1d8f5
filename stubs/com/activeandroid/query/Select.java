// Stands in for ActiveAndroid 3.x's query.Select (com.activeandroid, not served by any registry).
package com.activeandroid.query;

import com.activeandroid.Model;

/** Start of a "SELECT table.* FROM table ..." query. */
public final class Select {
	public Select() {
	}

	public From from(Class<? extends Model> table) {
		return new From(table);
	}
}
