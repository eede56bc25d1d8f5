// Stands in for ActiveAndroid 3.x's Configuration (com.activeandroid, not served by any registry).
package com.activeandroid;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Database name and version (manifest meta-data AA_DB_NAME / AA_DB_VERSION, as in ActiveAndroid,
 * else "Application.db" version 1) and the model classes whose tables are created.
 */
public final class Configuration {
	static final String DEFAULT_DB_NAME = "Application.db";

	final Context context;
	final String databaseName;
	final int databaseVersion;
	final List<Class<? extends Model>> modelClasses;

	private Configuration(Builder builder) {
		context = builder.context;
		Bundle meta = null;
		try {
			ApplicationInfo info = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			meta = info.metaData;
		} catch (PackageManager.NameNotFoundException ignored) {
		}
		String name = meta != null ? meta.getString("AA_DB_NAME") : null;
		databaseName = name != null ? name : DEFAULT_DB_NAME;
		databaseVersion = meta != null ? meta.getInt("AA_DB_VERSION", 1) : 1;
		// Only the classes passed to addModelClasses get tables; ActiveAndroid, given none, reads
		// AA_MODELS or scans the app for Model subclasses, which this stub does not.
		modelClasses = Collections.unmodifiableList(new ArrayList<>(builder.modelClasses));
	}

	public static class Builder {
		private final Context context;
		private final List<Class<? extends Model>> modelClasses = new ArrayList<>();

		public Builder(Context context) {
			this.context = context.getApplicationContext();
		}

		@SafeVarargs
		public final Builder addModelClasses(Class<? extends Model>... models) {
			modelClasses.addAll(Arrays.asList(models));
			return this;
		}

		public Configuration create() {
			return new Configuration(this);
		}
	}
}
