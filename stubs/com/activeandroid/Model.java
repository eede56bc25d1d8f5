// Stands in for ActiveAndroid 3.x's Model (com.activeandroid, not served by any registry): a row of
// the table its subclass's @Table names.
package com.activeandroid;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public abstract class Model {
	/** Row id in the table's id column; null until the model is saved or loaded. */
	private Long mId;

	public Model() {
	}

	/**
	 * Inserts the model (a unique column declared ON CONFLICT REPLACE replaces the clashing row),
	 * or updates its row when it was saved or loaded before. Returns the row id, -1 on failure.
	 */
	public final Long save() {
		TableInfo info = TableInfo.get(getClass());
		SQLiteDatabase db = ActiveAndroid.getDatabase();
		if (mId == null) {
			mId = db.insert(info.tableName, null, info.toValues(this, null));
		} else {
			db.update(info.tableName, info.toValues(this, mId), info.idName + " = ?",
					new String[]{mId.toString()});
		}
		return mId;
	}

	/** Fills the fields from the cursor's current row, as ActiveAndroid's Model does. */
	public final void loadFromCursor(Cursor cursor) {
		mId = TableInfo.get(getClass()).load(this, cursor);
	}
}
