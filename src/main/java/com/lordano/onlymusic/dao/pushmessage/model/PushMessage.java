/*
 * Plain data holder for a stored push message: id, integer type, title, content, an extra custom
 * content string, a timestamp and a read flag. Fields are wrapper types, so each may be null, and
 * accessors do no checking.
 */
package com.lordano.onlymusic.dao.pushmessage.model;

import java.util.Date;

/**
 * 推送表数据模型
 */

public class PushMessage {

    private Long id;
    private Integer messageType;
    private String title;
    private String content;
    private String customContentString;
    private Date timestamp;
    /**
     * A Boolean rather than a boolean, so an unset message reads as null, not false.
     */
    private Boolean hasBeenRead;

    public PushMessage() {
    }

    public PushMessage(Long id) {
        this.id = id;
    }

    /**
     * Parameter order differs from field order: title, content and custom content come first, then
     * type, read flag and timestamp. Positional callers must follow this order.
     */
    public PushMessage(Long id, String title, String content, String customContentString, Integer messageType, Boolean hasBeenRead, Date timestamp) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.customContentString = customContentString;
        this.messageType = messageType;
        this.hasBeenRead = hasBeenRead;
        this.timestamp = timestamp;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContentString() {
        return customContentString;
    }

    public Boolean getHasBeenRead() {
        return hasBeenRead;
    }

    public Long getId() {
        return id;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public Date getTimestamp() {
        // Returns the stored Date reference itself; mutating it changes this message's timestamp.
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCustomContentString(String customContentString) {
        this.customContentString = customContentString;
    }

    public void setHasBeenRead(Boolean hasBeenRead) {
        this.hasBeenRead = hasBeenRead;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public void setTimestamp(Date timestamp) {
        // Stores the reference as given, so later changes to that Date object show up here.
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
