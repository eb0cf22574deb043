// A small stand-in for the xUtils 2 library, written from the app's calls: keeps entity objects in SQLite,
// one table per entity class, one column per plain field, the @Id field as the key.
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields of type byte, short or char, boxed or not, or of any type not listed in columnFields get
 * no column in this stub, whereas xUtils 2 stores them through its column converters.
 */
public class DbUtils {
    private final SQLiteDatabase db;
    private boolean allowTransaction = false;

    private DbUtils(SQLiteDatabase db) {
        this.db = db;
    }

    public static DbUtils create(Context context) {
        return new DbUtils(context.openOrCreateDatabase("xUtils.db", Context.MODE_PRIVATE, null));
    }

    /** When true, each save runs its table creation and insert in one transaction. */
    public void configAllowTransaction(boolean allowTransaction) {
        this.allowTransaction = allowTransaction;
    }

    /** Reads the first row of the entity's table into a new instance, or null when the table is empty. */
    public <T> T findFirst(Class<T> entityType) throws DbException {
        try (Cursor cursor = db.rawQuery("SELECT * FROM " + createTableIfMissing(entityType) + " LIMIT 1", null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T entity = entityType.getDeclaredConstructor().newInstance();
            for (Field field : columnFields(entityType)) {
                int index = cursor.getColumnIndex(columnName(field));
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> type = field.getType();
                Object value;
                if (type == String.class) {
                    value = cursor.getString(index);
                } else if (type == int.class || type == Integer.class) {
                    value = cursor.getInt(index);
                } else if (type == long.class || type == Long.class) {
                    value = cursor.getLong(index);
                } else if (type == boolean.class || type == Boolean.class) {
                    value = cursor.getInt(index) != 0;
                } else if (type == double.class || type == Double.class) {
                    value = cursor.getDouble(index);
                } else {
                    value = cursor.getFloat(index);
                }
                field.set(entity, value);
            }
            return entity;
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /** Inserts the entity as a new row. */
    public void save(Object entity) throws DbException {
        if (allowTransaction) {
            db.beginTransaction();
        }
        try {
            String table = createTableIfMissing(entity.getClass());
            List<Field> fields = columnFields(entity.getClass());
            StringBuilder columns = new StringBuilder();
            StringBuilder marks = new StringBuilder();
            Object[] values = new Object[fields.size()];
            for (int i = 0; i < fields.size(); i++) {
                columns.append(i == 0 ? "" : ",").append('"').append(columnName(fields.get(i))).append('"');
                marks.append(i == 0 ? "?" : ",?");
                values[i] = fields.get(i).get(entity);
            }
            db.execSQL("INSERT INTO " + table + " (" + columns + ") VALUES (" + marks + ")", values);
            if (allowTransaction) {
                db.setTransactionSuccessful();
            }
        } catch (Exception e) {
            throw new DbException(e);
        } finally {
            if (allowTransaction) {
                db.endTransaction();
            }
        }
    }

    /** Deletes every row of the entity's table. */
    public void deleteAll(Class<?> entityType) throws DbException {
        try {
            db.execSQL("DELETE FROM " + createTableIfMissing(entityType));
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    private String createTableIfMissing(Class<?> entityType) {
        String table = '"' + entityType.getName().replace('.', '_') + '"';
        StringBuilder columns = new StringBuilder();
        for (Field field : columnFields(entityType)) {
            Class<?> type = field.getType();
            String sqlType = type == String.class ? "TEXT"
                    : type == double.class || type == Double.class || type == float.class || type == Float.class
                    ? "REAL" : "INTEGER";
            // An int or long @Id column gets plain PRIMARY KEY here, and save inserts the field's
            // own value, while xUtils 2 makes such a key AUTOINCREMENT and leaves it out of the
            // insert.
            columns.append(columns.length() == 0 ? "" : ",").append('"').append(columnName(field)).append("\" ")
                    .append(sqlType).append(field.isAnnotationPresent(Id.class) ? " PRIMARY KEY" : "");
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + columns + ")");
        return table;
    }

    /** The plain, non-static, non-transient fields of the class and its superclasses. */
    private static List<Field> columnFields(Class<?> entityType) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = entityType; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                Class<?> type = field.getType();
                boolean plain = type == String.class || (type.isPrimitive() && type != char.class && type != byte.class
                        && type != short.class) || type == Integer.class || type == Long.class
                        || type == Boolean.class || type == Double.class || type == Float.class;
                if (plain && !Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String columnName(Field field) {
        Id id = field.getAnnotation(Id.class);
        return id != null ? id.column() : field.getName();
    }
}
