/*
 * Keeps config.db with one table keyed by property_type, so each property type holds at most one
 * value. fetchRecordsByProprtyType looks the type up with a bound argument. It returns a fresh
 * ConfigBean holding the stored text, or ConfigBean's empty default when no row matches.
 */
package com.eldator.topschool.configuration;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The configuration store: one value for each property type.
 */
public class ConfigHelper extends SQLiteOpenHelper {
    public static final String TABLE = "config";

    public ConfigHelper(Context context) {
        super(context, "config.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because property_type is the primary key, a plain second insert for the same type fails
        // rather than adding a row.
        db.execSQL("CREATE TABLE " + TABLE + " (property_type TEXT PRIMARY KEY, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * With no row for the property type, the bean's value stays empty.
     */
    public ConfigBean fetchRecordsByProprtyType(String propertyType) {
        ConfigBean configBean = new ConfigBean();
        // The type is passed as a ? argument, not joined into the SQL. Try-with-resources closes
        // the cursor on every path.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"value"},
                "property_type = ?", new String[]{propertyType}, null, null, null)) {
            if (cursor.moveToFirst()) {
                // Column 0 is value, the only column requested. A stored NULL sets the bean's
                // value to null instead of keeping the empty default.
                configBean.setValue(cursor.getString(0));
            }
        }
        return configBean;
    }
}
