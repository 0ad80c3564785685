/*
 * Holds one PoetryBookDao and one PoetryDao bound to a single database and identity scope, built
 * from the config map that a PoetryDaoMaster supplies.
 */
package com.lordano.onlymusic.dao.poetrybook.dao;

import android.database.sqlite.SQLiteDatabase;

import com.lordano.onlymusic.dao.poetrybook.model.Poetry;
import com.lordano.onlymusic.dao.poetrybook.model.PoetryBook;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class PoetryDaoSession extends AbstractDaoSession {

    private final DaoConfig bookConfig;
    private final DaoConfig poetryConfig;

    private final PoetryBookDao poetryBookDao;
    private final PoetryDao poetryDao;

    public PoetryDaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs) {
        super(db);
        // The master's config is cloned before the scope is set, so each session gets its own
        // cache and the shared config map stays unchanged.
        bookConfig = configs.get(PoetryBookDao.class).clone();
        bookConfig.initIdentityScope(type);
        poetryConfig = configs.get(PoetryDao.class).clone();
        poetryConfig.initIdentityScope(type);
        poetryBookDao = new PoetryBookDao(bookConfig, this);
        poetryDao = new PoetryDao(poetryConfig, this);
        // Registering by entity class lets the session's generic insert, load and delete methods
        // route each entity to its DAO.
        registerDao(PoetryBook.class, poetryBookDao);
        registerDao(Poetry.class, poetryDao);
    }

    public PoetryBookDao getPoetryBookDao() {
        return poetryBookDao;
    }

    public PoetryDao getPoetryDao() {
        return poetryDao;
    }
}
