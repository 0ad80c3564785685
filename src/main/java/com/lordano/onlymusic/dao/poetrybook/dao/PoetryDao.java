/*
 * Maps Poetry entities to the "Poetry" table for greenDAO: static methods create and drop the
 * table, and the overrides convert between an entity and a statement or cursor row. Column order
 * is fixed at id, poetryBookId, isDisplay, poetryName, poetryFileName and songTrigger, matching
 * the ordinals in PoetryDao$Properties. Binding uses positions one higher because SQLite
 * parameters start at 1, while cursor reads use offset plus ordinal. After an insert, the
 * generated row id is written back into the entity.
 */
package com.lordano.onlymusic.dao.poetrybook.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lordano.onlymusic.dao.poetrybook.model.Poetry;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

public class PoetryDao extends AbstractDao<Poetry, Long> {

    public static final String TABLENAME = "Poetry";

    public PoetryDao(DaoConfig config, PoetryDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement adds IF NOT EXISTS, so an existing table is left as
        // it is; false makes creation fail when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so a row inserted without an id gets a new one
        // that SQLite does not reuse after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"Poetry\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"poetryBookId\" INTEGER," + // 1: poetryBookId
                "\"isDisplay\" INTEGER," + // 2: isDisplay
                "\"poetryName\" TEXT," + // 3: poetryName
                "\"poetryFileName\" TEXT," + // 4: poetryFileName
                "\"songTrigger\" TEXT);"); // 5: songTrigger
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Poetry\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Poetry entity) {
        // The statement object is reused between entities; clearing it first makes every field
        // left unbound below NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite generates the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long poetryBookId = entity.getPoetryBookId();
        if (poetryBookId != null) {
            stmt.bindLong(2, poetryBookId);
        }

        Boolean isDisplay = entity.getIsDisplay();
        if (isDisplay != null) {
            // Booleans are stored as 1 or 0 in the INTEGER column.
            stmt.bindLong(3, isDisplay ? 1L : 0L);
        }

        String poetryName = entity.getPoetryName();
        if (poetryName != null) {
            stmt.bindString(4, poetryName);
        }

        String poetryFileName = entity.getPoetryFileName();
        if (poetryFileName != null) {
            stmt.bindString(5, poetryFileName);
        }

        String songTrigger = entity.getSongTrigger();
        if (songTrigger != null) {
            stmt.bindString(6, songTrigger);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the key sits at offset +
        // 0; a NULL key reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Poetry readEntity(Cursor cursor, int offset) {
        // Each NULL column becomes a null field; isDisplay is read as a short, and any nonzero
        // value counts as true.
        Poetry entity = new Poetry( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // poetryBookId
                cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // isDisplay
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // poetryName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // poetryFileName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // songTrigger
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Poetry entity, int offset) {
        // Same mapping as above, but written into an existing entity instead of a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPoetryBookId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setIsDisplay(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setPoetryName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPoetryFileName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSongTrigger(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected Long updateKeyAfterInsert(Poetry entity, long rowId) {
        // Puts the new row id on the entity so that later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Poetry entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets update calls on this DAO run.
        return true;
    }
}
