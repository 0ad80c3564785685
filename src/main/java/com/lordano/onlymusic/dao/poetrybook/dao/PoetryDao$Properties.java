/*
 * Column metadata for PoetryDao: each Property gives the ordinal, Java type, field name,
 * primary-key flag and column name, and the ordinals equal the cursor positions PoetryDao reads.
 */
package com.lordano.onlymusic.dao.poetrybook.dao;

import de.greenrobot.dao.Property;

public class PoetryDao$Properties {
    /**
     * Id is the only key and maps to the _id column, the name Android cursor adapters expect.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property PoetryBookId = new Property(1, Long.class, "poetryBookId", false, "poetryBookId");
    public final static Property IsDisplay = new Property(2, Boolean.class, "isDisplay", false, "isDisplay");
    public final static Property PoetryName = new Property(3, String.class, "poetryName", false, "poetryName");
    public final static Property PoetryFileName = new Property(4, String.class, "poetryFileName", false, "poetryFileName");
    public final static Property SongTrigger = new Property(5, String.class, "songTrigger", false, "songTrigger");
}
