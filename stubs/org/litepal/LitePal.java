// Stand-in for LitePal (not served): keeps models in Android's SQLite, a table for each class
// with a TEXT column for each String field.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePal {
    private static SQLiteDatabase db;

    public static void initialize(Context context) {
        // LitePal names its database in litepal.xml, but this stub always opens litepal.db and
        // reads no such file.
        db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    public static Query order(String orderBy) {
        return new Query(orderBy);
    }

    /** Inserts the model as a new row; LitePalSupport.save() hands on to it. */
    public static boolean save(Object model) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : columns(model.getClass())) {
            values.put(field.getName(), (String) field.get(model));
        }
        return db.insert(model.getClass().getSimpleName(), null, values) != -1;
    }

    /** The model's String fields, once its table exists. */
    private static List<Field> columns(Class<?> model) {
        List<Field> fields = new ArrayList<>();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + model.getSimpleName() + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : model.getDeclaredFields()) {
            // Only non-static String fields become columns, where LitePal also stores numeric,
            // boolean and date fields.
            if (field.getType() == String.class && !Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
                sql.append(", ").append(field.getName()).append(" TEXT");
            }
        }
        db.execSQL(sql + ")");
        return fields;
    }

    public static class Query {
        private final String orderBy;

        Query(String orderBy) {
            this.orderBy = orderBy;
        }

        public <T> List<T> find(Class<T> model) {
            List<T> rows = new ArrayList<>();
            List<Field> fields = columns(model);
            try (Cursor cursor = db.query(model.getSimpleName(), null, null, null, null, null, orderBy)) {
                while (cursor.moveToNext()) {
                    T row = model.getDeclaredConstructor().newInstance();
                    for (Field field : fields) {
                        field.set(row, cursor.getString(cursor.getColumnIndexOrThrow(field.getName())));
                    }
                    rows.add(row);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return rows;
        }
    }
}
