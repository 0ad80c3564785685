/*
 * Declares the remote control contract for the background music player. Every method can throw
 * RemoteException because calls may cross a Binder boundary. MusicPlayerStub maps each method to
 * its own transaction code on the service side. Its asInterface gives callers either the local
 * object or a MusicPlayerProxy wrapper.
 */
package com.lordano.onlymusic;

import android.os.IInterface;
import android.os.RemoteException;

/*===================== Audio =======================*
 *                                                   *
 * 播放器工具类，控制全局所有音乐播放操作，通过IPC来   *
 * 进行与音乐后台进程的通信                            *
 *                                                   *
 *=====================================================
 */
public interface IMusicPlayer extends IInterface {

    /**
     * @param path The path of the song.
     */
    void addSong(String path) throws RemoteException;

    /**
     * Takes a single int; the stub reads it with readInt and passes it through unchanged, so the
     * meaning of each value is set by the implementing service.
     */
    void setRepeatMode(int index) throws RemoteException;

    void swapItems(int from, int to) throws RemoteException;

    /**
     * 根据指定的id重新启动一个列表进行播放
     *
     * @param listId The id of the list.
     * @param position The song to start playing at.
     */
    void openRecord(long listId, int position) throws RemoteException;

    void addSongs(String[] path) throws RemoteException;

    void insertSongs(String[] path, int position) throws RemoteException;

    /**
     * The stub reads start and then end in that order, so the calling side must write them in the
     * same order.
     */
    int countRange(int start, int end) throws RemoteException;

    /**
     * 播放
     */
    void play() throws RemoteException;

    void stop() throws RemoteException;

    void setShuffleMode(int msec) throws RemoteException;

    /**
     * The argument is a long, not an int: the stub reads it with readLong, so the calling side
     * must write it with writeLong.
     */
    void seekTo(long listId) throws RemoteException;

    void next() throws RemoteException;

    void skipTo(int mode) throws RemoteException;

    void previous() throws RemoteException;

    void removeAt(int position) throws RemoteException;

    /**
     * 暂停
     */
    void pause() throws RemoteException;

    int findTrackIndex(long id) throws RemoteException;

    void moveTo(int pos) throws RemoteException;

    void release() throws RemoteException;

    boolean isPlaying() throws RemoteException;

    long getPosition() throws RemoteException;

    long getDuration() throws RemoteException;

    long getBufferPosition() throws RemoteException;

    String getTitle() throws RemoteException;

    long getCurrentId() throws RemoteException;

    String getArtist() throws RemoteException;

    long getAlbumId() throws RemoteException;

    String getAlbumArt() throws RemoteException;

    String getPath() throws RemoteException;

    int getPlayMode() throws RemoteException;

    int getRepeatModeValue() throws RemoteException;

    /**
     * May be null: Parcel.writeStringArray writes a null array as length -1, and createStringArray
     * on the reading side turns that back into null.
     */
    String[] getPlaylist() throws RemoteException;

    int getQueueSize() throws RemoteException;

    int getPlayingIndex() throws RemoteException;

    int getIndex() throws RemoteException;

    long getSongId() throws RemoteException;
}
