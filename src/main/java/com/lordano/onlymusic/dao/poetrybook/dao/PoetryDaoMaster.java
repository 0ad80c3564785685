/*
 * Entry point for the poetry schema: static helpers create or drop both tables, and an instance
 * wraps an open database and hands out sessions. The constructor registers the two DAO classes,
 * which fills the config map that each new session copies.
 */
package com.lordano.onlymusic.dao.poetrybook.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class PoetryDaoMaster extends AbstractDaoMaster {
    /**
     * BaseOpenHelper passes this to SQLiteOpenHelper; raising it sends existing files through
     * onUpgrade, which drops all their data.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        PoetryBookDao.createTable(db, ifNotExists);
        PoetryDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        PoetryBookDao.dropTable(db, ifExists);
        PoetryDao.dropTable(db, ifExists);
    }

    public PoetryDaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Registration builds the per-DAO config in daoConfigMap, which the session constructor
        // reads for both classes.
        registerDaoClass(PoetryBookDao.class);
        registerDaoClass(PoetryDao.class);
    }

    public PoetryDaoSession newDaoSession() {
        // The Session scope gives each session its own identity cache, so loading the same id
        // twice returns the same object.
        return new PoetryDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public PoetryDaoSession newDaoSessionWithScope(IdentityScopeType scopeType) {
        return new PoetryDaoSession(db, scopeType, daoConfigMap);
    }

    @Override
    public AbstractDaoSession newSession() {
        return newDaoSession();
    }

    @Override
    public AbstractDaoSession newSession(IdentityScopeType scopeType) {
        return newDaoSessionWithScope(scopeType);
    }
}
