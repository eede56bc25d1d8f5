// Stands in for ActiveAndroid 3.x's query.Join (com.activeandroid, not served by any registry).
package com.activeandroid.query;

import com.activeandroid.Model;

/** One "LEFT JOIN table ON condition" of a query. */
public final class Join {
	private final From mFrom;
	private final Class<? extends Model> mType;
	private final String mKind;
	private String mOn;

	Join(From from, Class<? extends Model> type, String kind) {
		mFrom = from;
		mType = type;
		mKind = kind;
	}

	public From on(String on) {
		mOn = on;
		return mFrom;
	}

	String toSql() {
		StringBuilder sql = new StringBuilder(" ").append(mKind).append(" JOIN ")
				.append(From.tableName(mType));
		if (mOn != null) {
			sql.append(" ON ").append(mOn);
		}
		return sql.toString();
	}
}
