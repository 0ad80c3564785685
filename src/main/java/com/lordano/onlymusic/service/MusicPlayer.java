/*
 * Plays a queue of Record entries through one Android MediaPlayer and exposes it through the
 * MusicPlayerStub overrides. A queue comes from the database by playlist id (openRecord) or from
 * JSON strings (insertSongs, addSongs), and currentIndex and currentRecord select the track.
 * play() and addSong() both reset the player and prepare it in the background. The listener
 * attached by play leaves the track unstarted, while the one attached by addSong starts it. The
 * started flag, shared with both listeners, is what isPlaying reports and decides whether audio
 * focus changes resume or pause output. pause() and release() step backward and forward through
 * the queue according to playMode.
 */
package com.lordano.onlymusic.service;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.alibaba.fastjson.JSON;
import com.lordano.onlymusic.MusicPlayerStub;
import com.lordano.onlymusic.common.AlbumArtCache;
import com.lordano.onlymusic.dao.recordlist.PlaylistManager;
import com.lordano.onlymusic.dao.recordlist.model.Record;
import com.lordano.onlymusic.util.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MusicPlayer extends MusicPlayerStub implements AudioManager.OnAudioFocusChangeListener {//主要功能的实现

    private MediaPlayer mediaPlayer;
    private List records;
    private List pendingRecords;

    private Record currentRecord;
    /**
     * Set true when output begins (stop() or StartOnPreparedListener) and false by next(),
     * previous() and PrepareOnPreparedListener; focus loss pauses the player without clearing it,
     * so regaining focus resumes.
     */
    boolean started;
    /**
     * JSON form of the queue. insertSongs sets it directly, openRecord and addSongs clear it, and
     * getPlaylist builds it again while it is null.
     */
    private String[] recordJsonCache;
    // 0: repeat current, 1: list order, 2: shuffle
    private int playMode = 1;

    /**
     * Id of the playlist the queue came from; it stays -1 until openRecord or seekTo sets it, and
     * getSongId returns it.
     */
    private long playlistId = -1;
    /**
     * Position of currentRecord in records; pause and release move it, and getQueueSize returns
     * it.
     */
    private int currentIndex;
    private int playState;


    public MusicPlayer() {
        if (this.mediaPlayer == null) {
            this.mediaPlayer = new MediaPlayer();
            this.mediaPlayer.reset();
            this.records = new ArrayList();
            this.pendingRecords = new ArrayList<>();
        }
    }

    @Override
    public int findTrackIndex(long nativePlaylistId) {
        return 0;
    }

    /**
     * Loads currentRecord's file and prepares it; PrepareOnPreparedListener then leaves it
     * unstarted, so stop() is what begins output. getPath throws NullPointerException if no record
     * is selected, and an IOException is only printed, leaving the player reset with no source.
     */
    @Override
    public void play() {
        try {
            mediaPlayer.reset();//重置
            mediaPlayer.setDataSource(getPath());//设置路径
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new PrepareOnPreparedListener(MusicPlayer.this));
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Selects the track at index and loads it, starting it at once if started is true and only
     * preparing it otherwise; asking for the index already selected does nothing.
     */
    @Override
    public void setRepeatMode(int index) {
        if (currentIndex != index) {
            currentIndex = index;
            currentRecord = (Record) records.get(currentIndex);
            if (isPlaying()) {
                addSong(currentRecord.getFilePath());
            } else {
                play();
            }
        }
    }

    @Override
    public void swapItems(int from, int to) {

    }

    @Override
    public void openRecord(long id, int index) {
        playlistId = id;
        // Replaces the queue with the rows whose playlistId matches id and drops the JSON cache so
        // getPlaylist rebuilds it.
        records = PlaylistManager.getPlaylistDaoSession().getRecordDao().queryRaw(" where playlistId = ? ", String.valueOf(id));
        recordJsonCache = null;
        // If index is past the end, currentRecord and currentIndex keep their old values even
        // though the queue has changed.
        if (records != null && records.size() > index) {
            currentRecord = (Record) records.get(index);
            currentIndex = index;
        }
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mediaPlayer.setOnCompletionListener(listener);
    }

    /**
     * StartOnPreparedListener starts this track once it is prepared; setRepeatMode, pause and
     * release all change tracks through here.
     */
    @Override
    public void addSong(String path) {
        Logger.log("openFile: " + path);
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new StartOnPreparedListener(MusicPlayer.this));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addSongs(String[] addJsonSongs) {
        // Appends each parsed Record and keeps the current selection; an empty array adds nothing
        // but still clears the cache.
        int length = addJsonSongs.length;
        for (int i = 0; i < length; i++) {
            records.add(JSON.parseObject(addJsonSongs[i], Record.class));
        }
        recordJsonCache = null;
    }

    /**
     * Replaces the queue and selects index; the caller's array becomes the cache itself.
     * currentRecord is parsed again from its string, so it is a separate object from
     * records.get(index). An out-of-range index throws after the queue has already been replaced.
     */
    @Override
    public void insertSongs(String[] insertJsonSongs, int index) {
        recordJsonCache = insertJsonSongs;//保存json数组在recordJsonCache里
        int length = insertJsonSongs.length;
        records.clear();
        for (int j = 0; j < length; j++) {
            records.add(JSON.parseObject(insertJsonSongs[j], Record.class));
        }

        currentIndex = index;
        currentRecord = JSON.parseObject(insertJsonSongs[index], Record.class);
    }

    @Override
    public int countRange(int startIndex, int duration) {
        return 0;
    }

    @Override
    public void stop() {
        // Starts or resumes output only while started is false, then passes this player to
        // AlbumArtCache.requestAudioFocus; while started is true it does nothing.
        if ((mediaPlayer != null) && (!isPlaying())) {
            mediaPlayer.start();
            started = true;
            AlbumArtCache.requestAudioFocus(MusicPlayer.this);
        }

    }

    /**
     * Seeks the current track to msec milliseconds.
     */
    @Override
    public void setShuffleMode(int msec) {
        mediaPlayer.seekTo(msec);
    }

    @Override
    public void seekTo(long listId) {
        playlistId = listId;
    }

    /**
     * Pauses output if the MediaPlayer reports it is playing and clears started; stop() later
     * resumes from the same position.
     */
    @Override
    public void next() {
        if ((mediaPlayer != null) && (mediaPlayer.isPlaying())) {
            mediaPlayer.pause();
            started = false;
            AlbumArtCache.abandonAudioFocus(MusicPlayer.this);
        }
    }

    /**
     * Mode read by pause and release: 0, 1 or 2 as listed at playMode; any other value makes both
     * do nothing.
     */
    @Override
    public void skipTo(int mode) {
        playMode = mode;
    }

    /**
     * After this stop and reset, play or addSong must load a track again before output can
     * restart.
     */
    @Override
    public void previous() {
        if ((mediaPlayer != null) && (mediaPlayer.isPlaying())) {
            mediaPlayer.stop();
            // reset, not release: the service keeps this MediaPlayer for the next track.
            mediaPlayer.reset();
            started = false;
            AlbumArtCache.abandonAudioFocus(MusicPlayer.this);
        }
    }

    @Override
    public void removeAt(int playingIndex) {
        playState = playingIndex;
    }

    /**
     * Moves to the previous track and starts it through addSong: mode 0 reloads the current track
     * from its start, mode 1 steps back with wraparound, and mode 2 picks a random index, which
     * may be the same track.
     */
    @Override
    public void pause() {
        switch (playMode) {
            case 0: // repeat current
                addSong(currentRecord.getFilePath());
                break;

            case 1: // list order

                // With 5 records and currentIndex 0 this gives -1, which wraps to 4.
                currentIndex--;
                if (currentIndex < 0) {
                    currentIndex = records.size() - 1;
                }

                currentRecord = ((Record) records.get(currentIndex));
                addSong(currentRecord.getFilePath());

                break;

            case 2: // shuffle
                // An empty queue makes nextInt(0) throw IllegalArgumentException.
                currentIndex = new Random().nextInt(records.size());
                currentRecord = ((Record) records.get(currentIndex));
                addSong(currentRecord.getFilePath());

                break;
        }

    }

    @Override
    public void moveTo(int toWhat) {

    }

    /**
     * Same as pause but advancing: in mode 1 it steps forward and wraps to the first track.
     */
    @Override
    public void release() {
        switch (playMode) {
            case 0: // repeat current
                addSong(currentRecord.getFilePath());
                break;

            case 1: // list order

                // With 5 records and currentIndex 4 this gives 5, which wraps to 0.
                currentIndex++;
                if (currentIndex >= records.size()) {
                    currentIndex = 0;
                }

                currentRecord = ((Record) records.get(currentIndex));
                addSong(currentRecord.getFilePath());

                break;

            case 2: // shuffle
                currentIndex = new Random().nextInt(records.size());
                currentRecord = ((Record) records.get(currentIndex));
                addSong(currentRecord.getFilePath());

                break;
        }
    }

    @Override
    public boolean isPlaying() {
        return started;
    }

    @Override
    public long getPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mediaPlayer.getDuration();
    }

    @Override
    public long getBufferPosition() {
        // Returns the current record's id, or -1 when no record is selected.
        return currentRecord != null ? currentRecord.getRecordId().intValue() : -1;
    }

    @Override
    public String getTitle() {
        return currentRecord != null ? currentRecord.getRecordName() : null;
    }

    /**
     * Returns currentRecord's album id; like the three getters below, which return album name,
     * artist id and artist, it has no null check and throws until a record is selected.
     */
    @Override
    public long getCurrentId() {
        return currentRecord.getAlbumId();
    }

    @Override
    public String getArtist() {
        return currentRecord.getAlbumName();
    }

    @Override
    public long getAlbumId() {
        return currentRecord.getArtistId();
    }

    @Override
    public String getAlbumArt() {
        return currentRecord.getArtist();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        Logger.log("focusChange:" + focusChange);
        // Only full gain and full loss are handled; other changes are logged and ignored. Both act
        // only while started is true, so a track paused through next() stays paused when focus
        // returns.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                Logger.log("AUDIOFOCUS_GAIN : 获得焦点");
                if (started) {
                    mediaPlayer.start();
                }
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
                Logger.log("AUDIOFOCUS_LOSS : 失去焦点");
                if (started) {
                    mediaPlayer.pause();
                }
                break;
        }
    }

    @Override
    public String getPath() {
        return currentRecord.getFilePath();
    }

    @Override
    public int getPlayMode() {
        return playMode;
    }

    @Override
    public int getRepeatModeValue() {
        return playState;
    }

    /**
     * Callers receive the cached array itself, so changing its elements changes what later calls
     * return.
     */
    @Override
    public String[] getPlaylist() {
        if (recordJsonCache == null) {
            int length = records.size();
            recordJsonCache = new String[length];
            for (int i = 0; i < length; i++) {
                recordJsonCache[i] = JSON.toJSONString(records.get(i));
            }
        }
        return recordJsonCache;
    }

    /**
     * Returns currentIndex, the selected position, not the number of records.
     */
    @Override
    public int getQueueSize() {
        return currentIndex;
    }

    @Override
    public int getPlayingIndex() {
        return 0;
    }

    @Override
    public int getIndex() {
        return 0;
    }

    @Override
    public long getSongId() {
        return playlistId;
    }

    /**
     * The MediaPlayer is unusable afterwards, and nothing in this class creates a new one.
     */
    public void releasePlayer() {
        mediaPlayer.release();
    }

}
