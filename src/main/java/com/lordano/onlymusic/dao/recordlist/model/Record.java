/*
 * Plain data holder for one track. It is built two ways: recordAt fills it from a MediaStore
 * cursor row, and addSelectedToPlaylist tags it with a playlist id and position before inserting
 * it into the playlist database. Every field is boxed, so any value not copied in stays null.
 */
package com.lordano.onlymusic.dao.recordlist.model;

public class Record {

    public Record() {
    }

    public Record(Long id) {
        this.id = id;
    }

    /**
     * Fills every field in the same order as the field list below; arguments may be null because
     * every field is a boxed type.
     */
    public Record(Long id, Integer recordId, String recordName, Long albumId, String albumName, String albumCachePath, Long artistId, String artist, String filePath, Integer duration, Long fileSize, Integer like, Long playlistId, Integer position) {
        this.id = id;
        this.recordId = recordId;
        this.recordName = recordName;
        this.albumId = albumId;
        this.albumName = albumName;
        this.albumCachePath = albumCachePath;
        this.artistId = artistId;
        this.artist = artist;
        this.filePath = filePath;
        this.duration = duration;
        this.fileSize = fileSize;
        this.like = like;
        this.playlistId = playlistId;
        this.position = position;
    }

    /**
     * Not set by recordAt, so a record built from the cursor carries a null id until something
     * else assigns one.
     */
    private Long id;
    /**
     * Holds the MediaStore id column; together with playlistId it is the key addSelectedToPlaylist
     * uses to skip tracks already in a playlist.
     */
    private Integer recordId;
    private String recordName;
    private Long albumId;
    private String albumName;
    /**
     * Filled by recordAt from MediaStoreHelper.resolveAlbumArt for the same cursor row.
     */
    private String albumCachePath;
    private Long artistId;
    private String artist;
    private String filePath;
    /**
     * Copied from the MediaStore duration column, the same column the loader compares against
     * 60000 when short tracks are skipped.
     */
    private Integer duration;
    private Long fileSize;
    /**
     * Left null by recordAt, like fileSize and id.
     */
    private Integer like;
    /**
     * Set by addSelectedToPlaylist to the target playlist's id, not its position.
     */
    private Long playlistId;
    /**
     * Index inside the playlist: addSelectedToPlaylist gives new tracks the current track count
     * plus their index, so a playlist with 4 tracks receives new ones at 4, 5 and so on.
     */
    private Integer position;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getRecordId() {
        return recordId;
    }

    public void setRecordId(Integer recordId) {
        this.recordId = recordId;
    }

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public Long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(Long albumId) {
        this.albumId = albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getAlbumCachePath() {
        return albumCachePath;
    }

    public void setAlbumCachePath(String albumCachePath) {
        this.albumCachePath = albumCachePath;
    }

    public Long getArtistId() {
        return artistId;
    }

    public void setArtistId(Long artistId) {
        this.artistId = artistId;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public Integer getLike() {
        return like;
    }

    public void setLike(Integer like) {
        this.like = like;
    }

    public Long getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(Long playlistId) {
        this.playlistId = playlistId;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

}
