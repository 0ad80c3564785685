package com.lordano.onlymusic.dao.poetrybook.dao;

import de.greenrobot.dao.Property;

/**
 * Ordinals and column names must match the column order in PoetryBookDao.createTable. Only Id is
 * marked as the primary key.
 */
public class PoetryBookDao$Properties {
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property BookName = new Property(1, String.class, "bookName", false, "bookName");
    public final static Property CreationDate = new Property(2, String.class, "creationDate", false, "creationDate");
}
