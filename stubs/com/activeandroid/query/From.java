// Stands in for ActiveAndroid 3.x's query.From (com.activeandroid, not served by any registry):
// builds the SQL with bound arguments, runs it and maps each row back to a model instance.
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public final class From {
	private final Class<? extends Model> mType;
	private final List<Join> mJoins = new ArrayList<>();
	private final StringBuilder mWhere = new StringBuilder();
	private final List<Object> mArguments = new ArrayList<>();
	private String mOrderBy;

	From(Class<? extends Model> type) {
		mType = type;
	}

	/** Each call adds one more condition, joined to the earlier ones with AND. */
	public From where(String clause) {
		if (mWhere.length() > 0) {
			mWhere.append(" AND ");
		}
		mWhere.append('(').append(clause).append(')');
		return this;
	}

	public From where(String clause, Object... args) {
		where(clause);
		for (Object arg : args) {
			mArguments.add(arg);
		}
		return this;
	}

	public Join leftJoin(Class<? extends Model> table) {
		Join join = new Join(this, table, "LEFT");
		mJoins.add(join);
		return join;
	}

	public From orderBy(String orderBy) {
		mOrderBy = orderBy;
		return this;
	}

	public <T extends Model> List<T> execute() {
		return query(null);
	}

	/** The first row, or null when none matches. */
	public <T extends Model> T executeSingle() {
		List<T> rows = query(1);
		return rows.isEmpty() ? null : rows.get(0);
	}

	static String tableName(Class<?> type) {
		Table table = type.getAnnotation(Table.class);
		return table != null && !table.name().isEmpty() ? table.name() : type.getSimpleName();
	}

	private String toSql(Integer limit) {
		String table = tableName(mType);
		StringBuilder sql = new StringBuilder("SELECT ").append(table).append(".* FROM ").append(table);
		for (Join join : mJoins) {
			sql.append(join.toSql());
		}
		if (mWhere.length() > 0) {
			sql.append(" WHERE ").append(mWhere);
		}
		if (mOrderBy != null) {
			sql.append(" ORDER BY ").append(mOrderBy);
		}
		if (limit != null) {
			sql.append(" LIMIT ").append(limit);
		}
		return sql.toString();
	}

	private String[] arguments() {
		String[] args = new String[mArguments.size()];
		for (int i = 0; i < args.length; i++) {
			Object arg = mArguments.get(i);
			if (arg instanceof Boolean) {
				args[i] = (Boolean) arg ? "1" : "0";
			} else if (arg instanceof Enum) {
				args[i] = ((Enum<?>) arg).name();
			} else {
				args[i] = String.valueOf(arg);
			}
		}
		return args;
	}

	@SuppressWarnings("unchecked")
	private <T extends Model> List<T> query(Integer limit) {
		List<T> rows = new ArrayList<>();
		try (Cursor cursor = ActiveAndroid.getDatabase().rawQuery(toSql(limit), arguments())) {
			Constructor<? extends Model> constructor = mType.getDeclaredConstructor();
			constructor.setAccessible(true);
			while (cursor.moveToNext()) {
				Model model = constructor.newInstance();
				model.loadFromCursor(cursor);
				rows.add((T) model);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot read " + mType.getName() + " rows", e);
		}
		return rows;
	}
}
