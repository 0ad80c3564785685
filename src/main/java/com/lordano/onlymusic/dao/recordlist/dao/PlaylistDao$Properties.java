/*
 * Column descriptors for the Playlist table. Each Property pairs an ordinal, a Java type, an
 * entity field name, a primary-key flag and a column name. The ordinals match the column positions
 * PlaylistDao binds and reads.
 */
package com.lordano.onlymusic.dao.recordlist.dao;

import de.greenrobot.dao.Property;

import java.util.Date;

public class PlaylistDao$Properties {
    /**
     * id is the only primary key and maps to column _id rather than a column named id.
     */
    public final static Property id = new Property(0, Long.class, "id", true, "_id");
    public final static Property playlistName = new Property(1, String.class, "playlistName", false, "playlistName");
    public final static Property position = new Property(2, Integer.class, "position", false, "position");
    public final static Property isDefault = new Property(3, Boolean.class, "isDefault", false, "isDefault");
    public final static Property createDate = new Property(4, Date.class, "createDate", false, "createDate");
}
