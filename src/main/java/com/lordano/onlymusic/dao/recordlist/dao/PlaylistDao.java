/*
 * greenDAO DAO for Playlist rows. Its static methods create and drop the table, and its overrides
 * translate between a Playlist and a row. bindValues fills 1-based statement parameters from
 * entity fields, readEntity rebuilds an entity from cursor columns starting at offset, and
 * updateKeyAfterInsert copies the generated row id back. Booleans are stored as 0/1 integers and
 * dates as epoch milliseconds.
 */
package com.lordano.onlymusic.dao.recordlist.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lordano.onlymusic.dao.recordlist.model.Playlist;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/**
 * 表单表
 */

public class PlaylistDao extends AbstractDao<Playlist, Long> {

    public static final String TABLENAME = "Playlist";

    public PlaylistDao(DaoConfig config, RecordListDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 新建表
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "Playlist" (...).
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on _id lets SQLite assign the key when no id is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"Playlist\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"playlistName\" TEXT," + // 1: playlistName
                "\"position\" INTEGER," + // 2: position
                "\"isDefault\" INTEGER," + // 3: isDefault
                "\"createDate\" INTEGER);"); // 4: createDate
    }

    /**
     * 删除表
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Playlist\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, Playlist entity) {
        // All parameters are reset to NULL first, so a value bound for an earlier entity cannot
        // carry over. Each null field below is skipped and stays NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so SQLite generates the key on insert.
            stmt.bindLong(1, id);
        }

        String playlistName = entity.getPlaylistName();
        if (playlistName != null) {
            stmt.bindString(2, playlistName);
        }

        Integer position = entity.getPosition();
        if (position != null) {
            stmt.bindLong(3, position);
        }

        Boolean isDefault = entity.getIsDefault();
        if (isDefault != null) {
            // true is stored as 1 and false as 0.
            stmt.bindLong(4, isDefault ? 1L : 0L);
        }

        Date createDate = entity.getCreateDate();
        if (createDate != null) {
            // Stored as getTime milliseconds; a date of 1 second after the epoch is written as
            // 1000.
            stmt.bindLong(5, createDate.getTime());
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 is _id, matching ordinal 0 in PlaylistDao$Properties.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Playlist readEntity(Cursor cursor, int offset) {
        Playlist entity = new Playlist( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // playlistName
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // position
                cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // isDefault
                cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)) // createDate
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Playlist entity, int offset) {
        // Overwrites every field of the given entity, setting null wherever the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlaylistName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPosition(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIsDefault(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setCreateDate(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected Long updateKeyAfterInsert(Playlist entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, the insert row id equals _id, so it becomes the
        // entity's id.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(Playlist entity) {
        // A null entity yields a null key instead of throwing.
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
        // true lets greenDAO run updates on Playlist entities.
        return true;
    }
}
