/*
 * Upgrade policy for the poetry database: a file at an older schema version loses its tables,
 * which are then recreated empty.
 */
package com.lordano.onlymusic.dao.poetrybook.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class PoetryOpenHelper extends BaseOpenHelper {

    public PoetryOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        // All rows are lost here; PoetryDbProvider seeds books and poems again when it builds its
        // session, because the book table is then empty.
        PoetryDaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
