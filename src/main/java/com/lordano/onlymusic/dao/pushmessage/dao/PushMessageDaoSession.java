/*
 * Creates one greenDAO session for push messages. It copies the registered config for
 * PushMessageDao, applies the requested identity scope, builds the DAO and registers it under the
 * PushMessage class, so generic session calls reach it.
 */
package com.lordano.onlymusic.dao.pushmessage.dao;

import android.database.sqlite.SQLiteDatabase;

import com.lordano.onlymusic.dao.pushmessage.model.PushMessage;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * 推送消息session
 */

public class PushMessageDaoSession extends AbstractDaoSession {

    private final DaoConfig daoConfig;

    private final PushMessageDao pushMessageDao;

    public PushMessageDaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The config is cloned so the identity scope set next belongs to this session alone, not
        // to the master's shared map. If PushMessageDao was not registered, get returns null and
        // the clone call throws.
        daoConfig = daoConfigMap.get(PushMessageDao.class).clone();
        daoConfig.initIdentityScope(type);

        pushMessageDao = new PushMessageDao(daoConfig, this);

        registerDao(PushMessage.class, pushMessageDao);
    }

    public PushMessageDao getPushMessageDao() {
        return pushMessageDao;
    }
}
