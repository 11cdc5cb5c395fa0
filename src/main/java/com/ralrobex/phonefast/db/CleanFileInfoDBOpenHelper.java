/*
 * Opens an SQLite database named cleanFileInfo.db at schema version 1, creating it on first use;
 * its one table records a file's type code, path, size, name and insertion time.
 */
package com.ralrobex.phonefast.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CleanFileInfoDBOpenHelper extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "cleanFileInfo.db";

    public CleanFileInfoDBOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite gives the declared type long NUMERIC affinity. insert_time defaults to the
        // current UTC time as text when an insert omits it.
        String sql = "CREATE TABLE IF NOT EXISTS cleanFileInfo (_id integer primary key autoincrement," +
                "fileType varchar(1), filePath text, filesize long, fileName text, insert_time DATETIME DEFAULT CURRENT_TIMESTAMP)";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
