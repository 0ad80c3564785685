/*
 * Registers PushMessageDao with the greenDAO master for schema version 1 and hands out sessions
 * over the same database. Its static helpers create or drop every table, which here is only the
 * push message table.
 */
package com.lordano.onlymusic.dao.pushmessage.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * 推送消息master
 */

public class PushMessageDaoMaster extends AbstractDaoMaster {

    public PushMessageDaoMaster(SQLiteDatabase db) {
        // Uses the same schema version as AbstractPushMessageOpenHelper.
        super(db, 1);
        // Registration puts the DAO's config into daoConfigMap, which PushMessageDaoSession looks
        // up by class.
        registerDaoClass(PushMessageDao.class);
    }

    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        PushMessageDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        PushMessageDao.dropTable(db, ifExists);
    }

    public PushMessageDaoSession newDaoSession() {
        // Session identity scope: within one session, loading the same key returns the same object
        // instance.
        return new PushMessageDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public PushMessageDaoSession newDaoSession(IdentityScopeType type) {
        return new PushMessageDaoSession(db, type, daoConfigMap);
    }

    @Override
    public AbstractDaoSession newSession() {
        return newDaoSession();
    }

    @Override
    public AbstractDaoSession newSession(IdentityScopeType type) {
        return newDaoSession(type);
    }
}
