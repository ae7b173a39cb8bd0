/*
 * Stand-in for LitePal's base of table classes (LitePal is not served): save() inserts the row, or
 * updates it when it was saved or found before.
 */
package org.litepal.crud;

import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

public class LitePalSupport {
    public transient long id;

    public boolean save() {
        try {
            SQLiteDatabase db = LitePal.getDatabase();
            String table = LitePal.tableName(getClass());
            android.content.ContentValues values = LitePal.values(this);
            if (id > 0) {
                return db.update(table, values, "id = ?", new String[]{String.valueOf(id)}) > 0;
            }
            id = db.insert(table, null, values);
            return id > 0;
        } catch (IllegalAccessException e) {
            return false;
        }
    }
}
