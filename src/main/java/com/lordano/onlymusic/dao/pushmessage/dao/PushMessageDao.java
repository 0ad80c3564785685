/*
 * Moves PushMessage objects in and out of the PushMessage table for greenDAO. createTable and
 * dropTable handle the schema, bindValues writes an entity into a statement, and readKey and the
 * two readEntity overloads read a cursor row back. updateKeyAfterInsert copies the new row id onto
 * the entity. SQLite has no boolean or date type, so hasBeenRead is kept as 0 or 1 and timestamp
 * as epoch milliseconds, both in INTEGER columns, and both are converted on each write and read. A
 * null field is stored as NULL and read back as null.
 */
package com.lordano.onlymusic.dao.pushmessage.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lordano.onlymusic.dao.pushmessage.model.PushMessage;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/**
 * 推送消息表
 */

public class PushMessageDao extends AbstractDao<PushMessage, Long> {

    public static final String TABLENAME = "PushMessage";

    public PushMessageDao(DaoConfig config, PushMessageDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The empty string leaves out IF NOT EXISTS, so creating a table that already exists then
        // fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns follow the PushMessage constructor's parameter order, not its field order.
        db.execSQL("CREATE TABLE " + constraint + "\"PushMessage\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"title\" TEXT," + // 1: title
                "\"content\" TEXT," + // 2: content
                "\"customContentString\" TEXT," + // 3: customContentString
                "\"messageType\" INTEGER," + // 4: messageType
                "\"hasBeenRead\" INTEGER," + // 5: hasBeenRead
                "\"timestamp\" INTEGER);"); // 6: timestamp
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PushMessage\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PushMessage entity) {
        // Each null field below is skipped rather than bound, so without this clear the previous
        // entity's value would be written in its place.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        String customContentString = entity.getCustomContentString();
        if (customContentString != null) {
            stmt.bindString(4, customContentString);
        }

        Integer messageType = entity.getMessageType();
        if (messageType != null) {
            // The Integer widens to long for bindLong, and getInt reads it back exactly for any
            // value that came from an Integer.
            stmt.bindLong(5, messageType);
        }

        Boolean hasBeenRead = entity.getHasBeenRead();
        if (hasBeenRead != null) {
            // true is stored as 1 and false as 0; a null flag leaves the column NULL, which reads
            // back as null rather than false.
            stmt.bindLong(6, hasBeenRead ? 1L : 0L);
        }

        Date timestamp = entity.getTimestamp();
        if (timestamp != null) {
            // Stored as milliseconds since the epoch from getTime; for example, a Date 1500 ms
            // after the epoch is written as 1500 and read back as new Date(1500).
            stmt.bindLong(7, timestamp.getTime());
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public PushMessage readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order, which is also the column order, and each column
        // is checked for NULL first so a missing field becomes null, not 0 or false.
        PushMessage entity = new PushMessage( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // customContentString
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // messageType
                cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // hasBeenRead
                cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6)) // timestamp
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PushMessage entity, int offset) {
        // Overwrites every field of the given entity, with null where the column is NULL, so
        // nothing from its earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCustomContentString(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMessageType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setHasBeenRead(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setTimestamp(cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6)));
    }

    @Override
    protected Long updateKeyAfterInsert(PushMessage entity, long rowId) {
        // After an insert the row id becomes the entity's id, so a later update or delete of the
        // same object targets that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PushMessage entity) {
        if (entity != null) {
            // Gives null both for a null entity and for one whose id has not been set.
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
