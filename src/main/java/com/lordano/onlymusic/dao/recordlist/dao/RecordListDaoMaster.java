/*
 * Entry point to the record-list database. It holds the schema version, creates or drops the
 * playlist and record tables, and registers both DAO classes. Construct it on an open
 * SQLiteDatabase, then ask it for sessions. Each session clones the DAO configurations kept here.
 */
package com.lordano.onlymusic.dao.recordlist.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * 表单master
 */

public class RecordListDaoMaster extends AbstractDaoMaster {
    /**
     * RecordListOpenHelper passes this to SQLiteOpenHelper; raising it makes an existing database
     * go through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        PlaylistDao.createTable(db, ifNotExists);
        RecordDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        PlaylistDao.dropTable(db, ifExists);
        RecordDao.dropTable(db, ifExists);
    }

    public RecordListDaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Registration builds the DaoConfig each session clones. A DAO class missing here would
        // make configs.get(...) return null in the session constructor.
        registerDaoClass(PlaylistDao.class);
        registerDaoClass(RecordDao.class);
    }

    public RecordListDaoSession createSession() {
        // With Session scope, loading the same key twice within the session returns the same
        // object.
        return new RecordListDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public AbstractDaoSession newSession() {
        return createSession();
    }

    @Override
    public AbstractDaoSession newSession(IdentityScopeType type) {
        return new RecordListDaoSession(db, type, daoConfigMap);
    }
}
