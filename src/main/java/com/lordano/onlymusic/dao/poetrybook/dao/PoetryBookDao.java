/*
 * greenDAO calls these hooks to move rows between SQLite and PoetryBook objects. createTable and
 * dropTable manage the schema, and bindValues fills the insert and update statements. readKey and
 * the readEntity overloads turn cursor rows back into objects, and updateKeyAfterInsert stores the
 * new row id. Every hook uses the same column order, id then bookName then creationDate, so a new
 * column must be added in all of them and in the Properties class.
 */
package com.lordano.onlymusic.dao.poetrybook.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lordano.onlymusic.dao.poetrybook.model.PoetryBook;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps PoetryBook entities to the "PoetryBook" table, keyed by the Long "_id" column.
 */
public class PoetryBookDao extends AbstractDao<PoetryBook, Long> {

    public static final String TABLENAME = "PoetryBook";

    public PoetryBookDao(DaoConfig config, PoetryDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PoetryBook\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"bookName\" TEXT," + // 1: bookName
                "\"creationDate\" TEXT);"); // 2: creationDate
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PoetryBook\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PoetryBook entity) {
        // The statement is reused and a null field is skipped below; clearing first makes that
        // slot bind NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes start at 1, so column ordinal 0 binds at 1; a null id leaves the slot
            // NULL so the autoincrement picks the key.
            stmt.bindLong(1, id);
        }

        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(2, bookName);
        }

        String creationDate = entity.getCreationDate();
        if (creationDate != null) {
            stmt.bindString(3, creationDate);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset shifts every ordinal, so this table's column 0 is read at cursor column offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public PoetryBook readEntity(Cursor cursor, int offset) {
        PoetryBook entity = new PoetryBook( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bookName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // creationDate
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PoetryBook entity, int offset) {
        // Fills an existing object in place instead of creating one, with the same null checks as
        // the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBookName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreationDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(PoetryBook entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so the SQLite row id is the key, and the entity takes the id
        // assigned on insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PoetryBook entity) {
        if (entity != null) {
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
