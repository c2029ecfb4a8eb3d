/*
 * Keeps notifications.db at schema version 1 with a single notifications table. onCreate runs only
 * when the file is first created. It makes message, timestamp and type required and attachment
 * optional, and lets SQLite assign the id. fetchAll reads every row into NotificationEntity values
 * with no ORDER BY, so row order is whatever SQLite returns. Callers such as NotificationsActivity
 * get their order from the sorting done by addHeader.
 */
package com.eldator.notifications.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The notifications stored on the device, one row per NotificationEntity. */
class NotificationDbHelper(context: Context) : SQLiteOpenHelper(context, "notifications.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE $TABLE (id INTEGER PRIMARY KEY AUTOINCREMENT, message TEXT NOT NULL," +
                " attachment TEXT, timestamp INTEGER NOT NULL, type INTEGER NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * All-null arguments mean every column, no WHERE clause and no ordering. An empty table
     * returns an empty list.
     */
    fun fetchAll(): List<NotificationEntity> =
        readableDatabase.query(TABLE, null, null, null, null, null, null).use { cursor ->
            val entities = mutableListOf<NotificationEntity>()
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow fails if a column is missing. A NULL attachment stays null
                // through getString.
                entities.add(
                    NotificationEntity(
                        id = cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                        message = cursor.getString(cursor.getColumnIndexOrThrow("message")),
                        attachment = cursor.getString(cursor.getColumnIndexOrThrow("attachment")),
                        timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp")),
                        type = cursor.getInt(cursor.getColumnIndexOrThrow("type"))
                    )
                )
            }
            // The list is built before use closes the cursor, so it holds no reference to the
            // cursor.
            entities
        }

    companion object {
        /**
         * Tests insert rows into the same table by this name.
         */
        const val TABLE = "notifications"
    }
}
