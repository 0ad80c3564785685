/*
 * Concrete helper whose upgrade drops all push message tables and recreates them, so stored
 * messages are lost whenever the schema version rises.
 */
package com.lordano.onlymusic.dao.pushmessage.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * 推送消息openhelper
 */

public class PushMessageOpenHelper extends AbstractPushMessageOpenHelper {

    public PushMessageOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        // true adds IF EXISTS, so the drop succeeds even when the table is missing.
        PushMessageDaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
