/*
 * Plain data holder for one playlist: its name, its slot in the playlist ordering, its id, a
 * default flag and a creation date, all boxed so each can be null until set.
 */
package com.lordano.onlymusic.dao.recordlist.model;

import java.util.Date;

public class Playlist {
    private String playlistName;
    /**
     * Ordering slot of the playlist; addSelectedToPlaylist looks a playlist up by this value, not
     * by id, so two playlists sharing a position make that lookup take whichever the query returns
     * first.
     */
    private Integer position;
    private Long id;
    private Boolean isDefault;
    private Date createDate;

    public Playlist() {
    }

    public Playlist(Long id) {
        this.id = id;
    }

    /**
     * Sets every field at once; the parameter order differs from the field order, with id first.
     */
    public Playlist(Long id, String playlistName, Integer position, Boolean isDefault, Date createDate) {
        this.id = id;
        this.playlistName = playlistName;
        this.position = position;
        this.isDefault = isDefault;
        this.createDate = createDate;
    }

    public String getPlaylistName() {
        return playlistName;
    }

    public void setPlaylistName(String playlistName) {
        this.playlistName = playlistName;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

}
