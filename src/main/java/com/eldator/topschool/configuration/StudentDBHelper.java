/*
 * Keeps student.db with one row per user_id and a required class_name. fetchRecordByUserId returns
 * a StudentBean only when a row exists, and null otherwise. Callers must handle that null, for
 * example the empty USER_ID that BottomNavActivity passes when no id was given.
 */
package com.eldator.topschool.configuration;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The student store: the class of each user.
 */
public class StudentDBHelper extends SQLiteOpenHelper {
    public static final String TABLE = "student";

    public StudentDBHelper(Context context) {
        super(context, "student.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (user_id TEXT PRIMARY KEY, class_name TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns null when the user has no student record.
     */
    public StudentBean fetchRecordByUserId(String userId) {
        // The user id is bound as a ? argument, and the cursor is closed by try-with-resources
        // even on the early return.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"class_name"},
                "user_id = ?", new String[]{userId}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            StudentBean studentBean = new StudentBean();
            // class_name is NOT NULL in the schema, so a returned bean always has a non-null class
            // name.
            studentBean.setClassName(cursor.getString(0));
            return studentBean;
        }
    }
}
