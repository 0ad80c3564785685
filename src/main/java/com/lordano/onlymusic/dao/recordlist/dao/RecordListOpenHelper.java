/*
 * Opens the record-list database at RecordListDaoMaster's schema version and creates both tables
 * when the database is new. It stays abstract because it leaves onUpgrade to a subclass.
 */
package com.lordano.onlymusic.dao.recordlist.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * 表单openhelper
 */

public abstract class RecordListOpenHelper extends SQLiteOpenHelper {

    public RecordListOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, RecordListDaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("greenDAO", "Creating tables for schema version " + RecordListDaoMaster.SCHEMA_VERSION);
        // false is used because onCreate runs only for a newly created database, where neither
        // table exists yet.
        RecordListDaoMaster.createAllTables(db, false);
    }
}
