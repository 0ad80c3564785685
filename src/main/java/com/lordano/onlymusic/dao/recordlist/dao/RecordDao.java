/*
 * Maps Record entities to the SQLite table Record through the hooks greenDAO's AbstractDao calls.
 * Schema creation and removal, statement binding, cursor reading and key handling all rely on one
 * fixed order of fourteen columns, from _id at 0 to position at 13. Writing uses 1-based bind
 * indexes and reading uses 0-based offsets, so each column's bind index is one more than its
 * offset. Every field uses a nullable wrapper type, so SQL NULL and Java null map onto each other
 * in both directions.
 */
package com.lordano.onlymusic.dao.recordlist.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lordano.onlymusic.dao.recordlist.model.Record;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * 歌曲表
 */

public class RecordDao extends AbstractDao<Record, Long> {

    /**
     * createTable and dropTable write the table name as literal strings instead of using this
     * constant, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "Record";

    /**
     * RecordListDaoSession passes a config it has cloned, so each session's DAO gets its own
     * identity scope.
     */
    public RecordDao(DaoConfig config, RecordListDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 新建表
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false, creating it twice is an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here is the contract for bindValues (1-based indexes), for readEntity
        // (0-based offsets) and for the RecordDao$Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"Record\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"recordId\" INTEGER," + // 1: recordId
                "\"recordName\" TEXT," + // 2: recordName
                "\"albumId\" INTEGER," + // 3: albumId
                "\"albumName\" TEXT," + // 4: albumName
                "\"albumCachePath\" TEXT," + // 5: albumCachePath
                "\"artistId\" INTEGER," + // 6: artistId
                "\"artist\" TEXT," + // 7: artist
                "\"filePath\" TEXT," + // 8: filePath
                "\"duration\" INTEGER," + // 9: duration
                "\"fileSize\" INTEGER," + // 10: fileSize
                "\"like\" INTEGER," + // 11: like
                "\"playlistId\" INTEGER," + // 12: playlistId
                "\"position\" INTEGER);"); // 13: position
    }

    /**
     * 删除表
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists true lets an upgrade drop a table that was never created without raising an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Record\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, Record entity) {
        // A statement is reused across entities, and a null field leaves its parameter unbound.
        // Clearing first keeps such a parameter NULL instead of carrying over the previous
        // entity's value.
        stmt.clearBindings();

        // Index 1 is _id. When id is null the parameter stays NULL and SQLite's AUTOINCREMENT
        // chooses the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // recordId, duration, like and position are Integer but go through bindLong, which widens
        // them without loss.
        Integer recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(2, recordId);
        }

        String recordName = entity.getRecordName();
        if (recordName != null) {
            stmt.bindString(3, recordName);
        }

        Long albumId = entity.getAlbumId();
        if (albumId != null) {
            stmt.bindLong(4, albumId);
        }

        String albumName = entity.getAlbumName();
        if (albumName != null) {
            stmt.bindString(5, albumName);
        }

        String albumCachePath = entity.getAlbumCachePath();
        if (albumCachePath != null) {
            stmt.bindString(6, albumCachePath);
        }

        Long artistId = entity.getArtistId();
        if (artistId != null) {
            stmt.bindLong(7, artistId);
        }

        String artist = entity.getArtist();
        if (artist != null) {
            stmt.bindString(8, artist);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(9, filePath);
        }

        Integer duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(10, duration);
        }

        Long fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindLong(11, fileSize);
        }

        Integer like = entity.getLike();
        if (like != null) {
            stmt.bindLong(12, like);
        }

        Long playlistId = entity.getPlaylistId();
        if (playlistId != null) {
            stmt.bindLong(13, playlistId);
        }

        // Index 14 is the last of the fourteen columns; reading it back uses offset + 13.
        Integer position = entity.getPosition();
        if (position != null) {
            stmt.bindLong(14, position);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; the key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Record readEntity(Cursor cursor, int offset) {
        // Each isNull check keeps a SQL NULL as Java null, because getInt or getLong alone returns
        // a number rather than null. For example, a row with no duration yields a Record whose
        // duration is null, not 0.
        Record entity = new Record( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // recordId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // recordName
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // albumId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // albumName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // albumCachePath
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // artistId
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // artist
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // filePath
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // duration
                cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // fileSize
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // like
                cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // playlistId
                cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13) // position
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Record entity, int offset) {
        // Overwrites every field of the given entity, nulls included, so afterwards it equals the
        // row instead of a mix of old and new values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecordId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setRecordName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAlbumId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setAlbumName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAlbumCachePath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setArtistId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setArtist(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFilePath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDuration(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setFileSize(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setLike(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setPlaylistId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setPosition(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected Long updateKeyAfterInsert(Record entity, long rowId) {
        // rowId is what the insert returned. Because _id is an INTEGER PRIMARY KEY, SQLite's row
        // id is the _id value, so storing it makes the entity's key match its row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(Record entity) {
        // A null entity yields a null key instead of an exception; an entity that was never saved
        // also yields null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected boolean isEntityUpdateable() {
        // true tells greenDAO that Record rows may be updated in place.
        return true;
    }
}
