/*
 * Plain data holder for one poem row. It holds an id, the id of the poetry book it belongs to, a
 * display flag, a name, a file name and a song trigger string. Every field is a wrapper or a
 * String, so each may be null, and the getters and setters do no checking.
 */
package com.lordano.onlymusic.dao.poetrybook.model;

/**
 * Poetry表数据模型
 */

public class Poetry {

    private Long id;
    private Long poetryBookId;
    private Boolean isDisplay;

    private String poetryName;
    private String poetryFileName;
    private String songTrigger;

    public Poetry() {
    }

    /**
     * Sets only the id; every other field stays null until a setter fills it.
     */
    public Poetry(Long id) {
        this.id = id;
    }

    /**
     * Callers must pass values in this order: id, book id, display flag, name, file name, trigger.
     * The three String parameters can be swapped without a compile error.
     */
    public Poetry(Long id, Long poetryBookId, Boolean isDisplay, String poetryName, String poetryFileName, String songTrigger) {
        this.id = id;
        this.poetryBookId = poetryBookId;
        this.isDisplay = isDisplay;
        this.poetryName = poetryName;
        this.poetryFileName = poetryFileName;
        this.songTrigger = songTrigger;
    }

    public Long getId() {
        return id;
    }

    public Boolean getIsDisplay() {
        return isDisplay;
    }

    public Long getPoetryBookId() {
        return poetryBookId;
    }

    public String getPoetryFileName() {
        return poetryFileName;
    }

    public String getPoetryName() {
        return poetryName;
    }

    public String getSongTrigger() {
        return songTrigger;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDisplay(Boolean isDisplay) {
        this.isDisplay = isDisplay;
    }

    public void setPoetryBookId(Long poetryBookId) {
        this.poetryBookId = poetryBookId;
    }

    public void setPoetryFileName(String poetryFileName) {
        this.poetryFileName = poetryFileName;
    }

    public void setPoetryName(String poetryName) {
        this.poetryName = poetryName;
    }

    public void setSongTrigger(String songTrigger) {
        this.songTrigger = songTrigger;
    }
}
