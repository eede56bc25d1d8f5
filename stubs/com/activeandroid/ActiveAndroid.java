// Stands in for ActiveAndroid 3.x's ActiveAndroid entry point (com.activeandroid, not served by any
// registry): opens the SQLite database and creates the tables of the registered models.
package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class ActiveAndroid {
	private static SQLiteOpenHelper sHelper;
	private static Object sContext;

	private ActiveAndroid() {
	}

	/**
	 * Opens the database once per application; a second call from the same application keeps the
	 * first configuration, as in ActiveAndroid.
	 */
	public static synchronized void initialize(final Configuration configuration) {
		if (sHelper != null) {
			// ActiveAndroid ignores any second call; this stub reopens the database for a new
			// context.
			if (sContext == configuration.context) {
				return;
			}
			sHelper.close();
		}
		sContext = configuration.context;
		sHelper = new SQLiteOpenHelper(configuration.context, configuration.databaseName, null,
				configuration.databaseVersion) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				createTables(db, configuration);
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				// This only creates tables that are still missing; ActiveAndroid's upgrade also
				// runs the app's migration scripts, which this stub never does.
				createTables(db, configuration);
			}
		};
		sHelper.getWritableDatabase();
	}

	public static synchronized SQLiteDatabase getDatabase() {
		if (sHelper == null) {
			throw new IllegalStateException("ActiveAndroid.initialize() has not been called");
		}
		return sHelper.getWritableDatabase();
	}

	private static void createTables(SQLiteDatabase db, Configuration configuration) {
		db.beginTransaction();
		try {
			for (Class<? extends Model> type : configuration.modelClasses) {
				db.execSQL(TableInfo.get(type).createTableSql());
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}
}
