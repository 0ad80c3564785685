/*
 * Describes each column of the Record table as a greenDAO Property: its ordinal, Java type, entity
 * field name, primary-key flag and SQL column name. Code that builds greenDAO queries on Record
 * can name columns through these constants instead of raw strings, so a renamed column only has to
 * change here and in RecordDao.
 */
package com.lordano.onlymusic.dao.recordlist.dao;

import de.greenrobot.dao.Property;

/**
 * Each ordinal must equal the column position in RecordDao.createTable. Only id is flagged as
 * primary key, and it maps to the column "_id", not "id".
 */
public class RecordDao$Properties {
    /**
     * Long rather than long, so an unsaved Record can carry a null id and leave the key to the
     * table's AUTOINCREMENT.
     */
    public final static Property id = new Property(0, Long.class, "id", true, "_id");
    /**
     * recordId is an ordinary Integer column, separate from the _id primary key, and it has no
     * uniqueness constraint.
     */
    public final static Property recordId = new Property(1, Integer.class, "recordId", false, "recordId");
    public final static Property recordName = new Property(2, String.class, "recordName", false, "recordName");
    public final static Property albumId = new Property(3, Long.class, "albumId", false, "albumId");
    public final static Property albumName = new Property(4, String.class, "albumName", false, "albumName");
    public final static Property albumCachePath = new Property(5, String.class, "albumCachePath", false, "albumCachePath");
    public final static Property artistId = new Property(6, Long.class, "artistId", false, "artistId");
    public final static Property artist = new Property(7, String.class, "artist", false, "artist");
    public final static Property filePath = new Property(8, String.class, "filePath", false, "filePath");
    public final static Property duration = new Property(9, Integer.class, "duration", false, "duration");
    public final static Property fileSize = new Property(10, Long.class, "fileSize", false, "fileSize");
    /**
     * like is an SQL keyword; createTable quotes every column name, which is what lets it be used
     * as a column.
     */
    public final static Property like = new Property(11, Integer.class, "like", false, "like");
    public final static Property playlistId = new Property(12, Long.class, "playlistId", false, "playlistId");
    public final static Property position = new Property(13, Integer.class, "position", false, "position");
}
