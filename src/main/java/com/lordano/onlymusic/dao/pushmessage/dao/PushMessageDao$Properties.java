package com.lordano.onlymusic.dao.pushmessage.dao;

import de.greenrobot.dao.Property;

import java.util.Date;

/**
 * Ordinals and column names must match the column order in PushMessageDao.createTable, which
 * follows the PushMessage constructor. Only Id is marked as the primary key.
 */
public class PushMessageDao$Properties {
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Title = new Property(1, String.class, "title", false, "title");
    public final static Property Content = new Property(2, String.class, "content", false, "content");
    public final static Property CustomContentString = new Property(3, String.class, "customContentString", false, "customContentString");
    public final static Property MessageType = new Property(4, Integer.class, "messageType", false, "messageType");
    public final static Property HasBeenRead = new Property(5, Boolean.class, "hasBeenRead", false, "hasBeenRead");
    public final static Property Timestamp = new Property(6, Date.class, "timestamp", false, "timestamp");
}
