// Part of the ActiveAndroid 3.x stand-in (com.activeandroid, not served by any registry): the table
// name, id column and @Column fields of one Model class, read by reflection.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class TableInfo {
	private static final Map<Class<?>, TableInfo> CACHE = new ConcurrentHashMap<>();

	final String tableName;
	final String idName;
	/** @Column fields by column name; a field named like the id column shares that column. */
	private final Map<Field, String> columns = new LinkedHashMap<>();
	private Field idColumnField;

	static TableInfo get(Class<?> type) {
		TableInfo info = CACHE.get(type);
		if (info == null) {
			info = new TableInfo(type);
			CACHE.put(type, info);
		}
		return info;
	}

	private TableInfo(Class<?> type) {
		Table table = type.getAnnotation(Table.class);
		tableName = table != null && !table.name().isEmpty() ? table.name() : type.getSimpleName();
		idName = table != null ? table.id() : Table.DEFAULT_ID_NAME;
		List<Class<?>> hierarchy = new ArrayList<>();
		for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
			hierarchy.add(0, c);
		}
		for (Class<?> c : hierarchy) {
			for (Field field : c.getDeclaredFields()) {
				Column column = field.getAnnotation(Column.class);
				// Fields of other types, such as a reference to another Model or a Date, get no
				// column here and are never saved or loaded; ActiveAndroid stores a referenced
				// model by its row id and other types through its type serializers.
				if (column == null || Modifier.isStatic(field.getModifiers()) || sqlType(field.getType()) == null) {
					continue;
				}
				field.setAccessible(true);
				String name = column.name().isEmpty() ? field.getName() : column.name();
				columns.put(field, name);
				if (name.equalsIgnoreCase(idName)) {
					idColumnField = field;
				}
			}
		}
	}

	String createTableSql() {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName).append(" (")
				.append(idName).append(" INTEGER PRIMARY KEY");
		if (idColumnField != null && conflictClause(idColumnField) != null) {
			sql.append(conflictClause(idColumnField));
		}
		sql.append(" AUTOINCREMENT");
		for (Map.Entry<Field, String> entry : columns.entrySet()) {
			if (entry.getKey() == idColumnField) {
				continue;
			}
			sql.append(", ").append(entry.getValue()).append(' ').append(sqlType(entry.getKey().getType()));
			Column column = entry.getKey().getAnnotation(Column.class);
			if (column.unique()) {
				sql.append(" UNIQUE").append(conflictClause(entry.getKey()));
			}
		}
		return sql.append(')').toString();
	}

	private static String conflictClause(Field field) {
		Column column = field.getAnnotation(Column.class);
		return column.unique() ? " ON CONFLICT " + column.onUniqueConflict().name() : null;
	}

	private static String sqlType(Class<?> type) {
		if (type == int.class || type == Integer.class || type == long.class || type == Long.class
				|| type == short.class || type == Short.class || type == byte.class || type == Byte.class
				|| type == boolean.class || type == Boolean.class) {
			return "INTEGER";
		}
		if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
			return "REAL";
		}
		if (type == String.class || type == char.class || type == Character.class || type.isEnum()) {
			return "TEXT";
		}
		if (type == byte[].class) {
			return "BLOB";
		}
		return null;
	}

	ContentValues toValues(Model model, Long id) {
		ContentValues values = new ContentValues();
		if (id != null) {
			values.put(idName, id);
		}
		try {
			for (Map.Entry<Field, String> entry : columns.entrySet()) {
				put(values, entry.getValue(), entry.getKey().get(model));
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return values;
	}

	private static void put(ContentValues values, String key, Object value) {
		if (value == null) {
			values.putNull(key);
		} else if (value instanceof Boolean) {
			values.put(key, (Boolean) value ? 1 : 0);
		} else if (value instanceof Float || value instanceof Double) {
			values.put(key, ((Number) value).doubleValue());
		} else if (value instanceof Number) {
			values.put(key, ((Number) value).longValue());
		} else if (value instanceof byte[]) {
			values.put(key, (byte[]) value);
		} else if (value instanceof Enum) {
			values.put(key, ((Enum<?>) value).name());
		} else {
			values.put(key, value.toString());
		}
	}

	/** Fills the model's fields from the current row; columns the row lacks are left as they are. */
	Long load(Model model, Cursor cursor) {
		try {
			for (Map.Entry<Field, String> entry : columns.entrySet()) {
				int index = cursor.getColumnIndex(entry.getValue());
				if (index < 0) {
					continue;
				}
				Field field = entry.getKey();
				Class<?> type = field.getType();
				if (cursor.isNull(index)) {
					if (!type.isPrimitive()) {
						field.set(model, null);
					}
				} else if (type == int.class || type == Integer.class) {
					field.set(model, cursor.getInt(index));
				} else if (type == long.class || type == Long.class) {
					field.set(model, cursor.getLong(index));
				} else if (type == short.class || type == Short.class) {
					field.set(model, cursor.getShort(index));
				} else if (type == byte.class || type == Byte.class) {
					field.set(model, (byte) cursor.getInt(index));
				} else if (type == boolean.class || type == Boolean.class) {
					field.set(model, cursor.getInt(index) != 0);
				} else if (type == float.class || type == Float.class) {
					field.set(model, cursor.getFloat(index));
				} else if (type == double.class || type == Double.class) {
					field.set(model, cursor.getDouble(index));
				} else if (type == char.class || type == Character.class) {
					String s = cursor.getString(index);
					if (!s.isEmpty()) {
						field.set(model, s.charAt(0));
					}
				} else if (type == byte[].class) {
					field.set(model, cursor.getBlob(index));
				} else if (type.isEnum()) {
					field.set(model, enumValue(type, cursor.getString(index)));
				} else {
					field.set(model, cursor.getString(index));
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		int idIndex = cursor.getColumnIndex(idName);
		return idIndex < 0 || cursor.isNull(idIndex) ? null : cursor.getLong(idIndex);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static Object enumValue(Class<?> type, String name) {
		return Enum.valueOf((Class) type, name);
	}
}
