package com.lordano.onlymusic.dao.recordlist.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * 表单升级helper
 */

public class RecordListUpgradeHelper extends RecordListOpenHelper {

    public RecordListUpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * Any version change drops every table before recreating them; stored playlists and records
     * are not migrated.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        RecordListDaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
