/*
 * Stand-in for LitePal (not served by any registry): the few members the app calls, doing the
 * real work on Android's SQLite. Tables come from the <mapping> classes of assets/litepal.xml, one
 * column per declared field, named in lower case, plus an "id" key.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePal {
    private static Context context;
    private static SQLiteOpenHelper helper;

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        helper = null;
        LitePalApplication.setContext(context);
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            String dbName = "litepal";
            int version = 1;
            List<Class<?>> classes = new ArrayList<>();
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser parser = android.util.Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                // Only the dbname, version and mapping tags are read. LitePal also honours others,
                // such as cases and storage, which change the letter case of names and where the
                // database file is kept.
                for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                    if (e != XmlPullParser.START_TAG) continue;
                    String value = parser.getAttributeValue(null, "value");
                    if ("dbname".equals(parser.getName())) dbName = value;
                    if ("version".equals(parser.getName())) version = Integer.parseInt(value);
                    if ("mapping".equals(parser.getName())) classes.add(Class.forName(parser.getAttributeValue(null, "class")));
                }
            } catch (Exception e) {
                throw new IllegalStateException("assets/litepal.xml cannot be read or names an unknown class", e);
            }
            helper = new SQLiteOpenHelper(context, dbName + ".db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (Class<?> type : classes) {
                        db.execSQL(createTable(type));
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    for (Class<?> type : classes) {
                        db.execSQL("DROP TABLE IF EXISTS " + tableName(type));
                    }
                    onCreate(db);
                }
            };
        }
        return helper.getWritableDatabase();
    }

    public static String tableName(Class<?> type) {
        return type.getSimpleName().toLowerCase();
    }

    static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        // Only the class's own declared fields become columns, unlike LitePal, which also maps
        // fields inherited from superclasses below LitePalSupport.
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String createTable(Class<?> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE " + tableName(type) + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(type)) {
            Class<?> t = field.getType();
            String kind = (t == double.class || t == float.class || t == Double.class || t == Float.class) ? "REAL"
                    : (t == int.class || t == long.class || t == boolean.class || t == Integer.class || t == Long.class) ? "INTEGER" : "TEXT";
            sql.append(", ").append(field.getName().toLowerCase()).append(' ').append(kind);
        }
        return sql.append(')').toString();
    }

    public static ContentValues values(LitePalSupport row) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : columns(row.getClass())) {
            Object v = field.get(row);
            String column = field.getName().toLowerCase();
            if (v == null) values.putNull(column);
            else if (v instanceof Boolean) values.put(column, (Boolean) v ? 1 : 0);
            else values.put(column, v.toString());
        }
        return values;
    }

    public static <T> List<T> findAll(Class<T> type) {
        return new ClusterQuery(null, null).find(type);
    }

    /**
     * The first value is the WHERE clause with ? placeholders, the rest its arguments.
     */
    public static ClusterQuery where(String... conditions) {
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return new ClusterQuery(conditions[0], args);
    }

    public static class ClusterQuery {
        private final String selection;
        private final String[] args;

        ClusterQuery(String selection, String[] args) {
            this.selection = selection;
            this.args = args;
        }

        public <T> List<T> find(Class<T> type) {
            List<T> rows = new ArrayList<>();
            try (Cursor c = getDatabase().query(tableName(type), null, selection, args, null, null, "id")) {
                while (c.moveToNext()) {
                    T row = type.getDeclaredConstructor().newInstance();
                    for (Field field : columns(type)) {
                        int i = c.getColumnIndex(field.getName().toLowerCase());
                        if (i < 0 || c.isNull(i)) continue;
                        Class<?> t = field.getType();
                        if (t == int.class || t == Integer.class) field.set(row, c.getInt(i));
                        else if (t == long.class || t == Long.class) field.set(row, c.getLong(i));
                        else if (t == double.class || t == Double.class) field.set(row, c.getDouble(i));
                        else if (t == float.class || t == Float.class) field.set(row, c.getFloat(i));
                        else if (t == boolean.class) field.set(row, c.getInt(i) != 0);
                        else field.set(row, c.getString(i));
                    }
                    ((LitePalSupport) row).id = c.getLong(c.getColumnIndexOrThrow("id"));
                    rows.add(row);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return rows;
        }
    }
}
