/*
 * Base SQLiteOpenHelper for the push message database at schema version 1. When the file is first
 * created it builds the tables through PushMessageDaoMaster; onUpgrade is left to subclasses.
 */
package com.lordano.onlymusic.dao.pushmessage.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * 推送消息openhelper
 */

public abstract class AbstractPushMessageOpenHelper extends SQLiteOpenHelper {
    public AbstractPushMessageOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        // The version passed here is compared with the one stored in the file, and a higher value
        // makes Android call onUpgrade.
        super(context, name, factory, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("greenDAO", "Creating tables for schema version 1");
        // false gives a plain CREATE TABLE; onCreate runs only on a newly created database.
        PushMessageDaoMaster.createAllTables(db, false);
    }
}
