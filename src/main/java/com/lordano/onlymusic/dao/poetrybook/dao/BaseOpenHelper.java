/*
 * Shared SQLiteOpenHelper base for the poetry database: it opens files at the generated schema
 * version and, when a file is first created, builds both tables through PoetryDaoMaster, while
 * subclasses add the upgrade step.
 */
package com.lordano.onlymusic.dao.poetrybook.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class BaseOpenHelper extends SQLiteOpenHelper {

    public BaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, PoetryDaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("greenDAO", "Creating tables for schema version " + PoetryDaoMaster.SCHEMA_VERSION);
        // false is passed because a freshly created file holds no tables yet.
        PoetryDaoMaster.createAllTables(db, false);
    }
}
