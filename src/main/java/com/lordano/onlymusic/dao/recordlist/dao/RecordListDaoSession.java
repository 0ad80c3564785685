/*
 * Holds one PlaylistDao and one RecordDao bound to a single database and identity scope. The
 * constructor clones the master's configs, sets the requested scope on each clone, builds the DAOs
 * from them and registers each DAO under its entity class. Callers reach the DAOs through the
 * getters.
 */
package com.lordano.onlymusic.dao.recordlist.dao;

import android.database.sqlite.SQLiteDatabase;

import com.lordano.onlymusic.dao.recordlist.model.Playlist;
import com.lordano.onlymusic.dao.recordlist.model.Record;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * 表单session
 */

public class RecordListDaoSession extends AbstractDaoSession {

    private final DaoConfig playlistConfig;
    private final DaoConfig recordConfig;

    private final PlaylistDao playlistDao;
    private final RecordDao recordDao;

    public RecordListDaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs) {
        super(db);
        // The config is cloned first because initIdentityScope on the shared config would give
        // every session the same entity cache.
        playlistConfig = configs.get(PlaylistDao.class).clone();
        playlistConfig.initIdentityScope(type);
        recordConfig = configs.get(RecordDao.class).clone();
        recordConfig.initIdentityScope(type);
        // The DAOs are built only after initIdentityScope, so each is created with the scope
        // already set on its config.
        playlistDao = new PlaylistDao(playlistConfig, this);
        recordDao = new RecordDao(recordConfig, this);
        // The session's own insert/update find the DAO by entity class.
        registerDao(Playlist.class, playlistDao);
        registerDao(Record.class, recordDao);
    }

    public PlaylistDao getPlaylistDao() {
        return playlistDao;
    }

    public RecordDao getRecordDao() {
        return recordDao;
    }
}
