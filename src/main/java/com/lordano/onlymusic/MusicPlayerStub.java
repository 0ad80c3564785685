/*
 * Receives Binder transactions on the service side of the music player and turns each one back
 * into a call on IMusicPlayer, which a concrete subclass implements. The constructor registers the
 * object under DESCRIPTOR. asInterface uses that registration to hand callers either this object
 * directly or a MusicPlayerProxy wrapper. onTransact decodes each incoming Parcel by its
 * transaction code. Both sides must agree on the descriptor string, the numeric code for each
 * method, and the order in which arguments and results are written, because Parcel data carries no
 * field names.
 */
package com.lordano.onlymusic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Supplies only the transport; every IMusicPlayer method is left to a subclass, so implementations
 * may be reached from Binder transactions as well as directly by local callers that got this
 * object from asInterface.
 */
public abstract class MusicPlayerStub extends Binder implements IMusicPlayer {
    /**
     * Interface token: enforceInterface compares it with the token at the head of each incoming
     * Parcel, INTERFACE_TRANSACTION returns it, and attachInterface and queryLocalInterface use it
     * as the lookup key, so changing it breaks every caller that writes the old value.
     */
    static final String DESCRIPTOR = "com.lordano.onlymusic.IMusicPlayer";
    /**
     * Codes are offsets from IBinder.FIRST_CALL_TRANSACTION, which is 1, listed out of numeric
     * order; the 36 offsets cover 0 to 35 once each, so addSong is 1 and countRange is 31. A new
     * method needs an unused offset, and the calling side must use the same numbers.
     */
    static final int TRANSACTION_countRange = IBinder.FIRST_CALL_TRANSACTION + 30;
    static final int TRANSACTION_addSong = IBinder.FIRST_CALL_TRANSACTION;
    static final int TRANSACTION_addSongs = IBinder.FIRST_CALL_TRANSACTION + 28;
    static final int TRANSACTION_findTrackIndex = IBinder.FIRST_CALL_TRANSACTION + 31;
    static final int TRANSACTION_getAlbumArt = IBinder.FIRST_CALL_TRANSACTION + 19;
    static final int TRANSACTION_getAlbumId = IBinder.FIRST_CALL_TRANSACTION + 18;
    static final int TRANSACTION_getArtist = IBinder.FIRST_CALL_TRANSACTION + 17;
    static final int TRANSACTION_getBufferPosition = IBinder.FIRST_CALL_TRANSACTION + 14;
    static final int TRANSACTION_getCurrentId = IBinder.FIRST_CALL_TRANSACTION + 16;
    static final int TRANSACTION_getDuration = IBinder.FIRST_CALL_TRANSACTION + 13;
    static final int TRANSACTION_getIndex = IBinder.FIRST_CALL_TRANSACTION + 33;
    static final int TRANSACTION_getPath = IBinder.FIRST_CALL_TRANSACTION + 20;
    static final int TRANSACTION_getPlayMode = IBinder.FIRST_CALL_TRANSACTION + 22;
    static final int TRANSACTION_getPlayingIndex = IBinder.FIRST_CALL_TRANSACTION + 32;
    static final int TRANSACTION_getPlaylist = IBinder.FIRST_CALL_TRANSACTION + 25;
    static final int TRANSACTION_getPosition = IBinder.FIRST_CALL_TRANSACTION + 12;
    static final int TRANSACTION_getQueueSize = IBinder.FIRST_CALL_TRANSACTION + 27;
    static final int TRANSACTION_getRepeatModeValue = IBinder.FIRST_CALL_TRANSACTION + 24;
    static final int TRANSACTION_getSongId = IBinder.FIRST_CALL_TRANSACTION + 35;
    static final int TRANSACTION_getTitle = IBinder.FIRST_CALL_TRANSACTION + 15;
    static final int TRANSACTION_insertSongs = IBinder.FIRST_CALL_TRANSACTION + 1;
    static final int TRANSACTION_isPlaying = IBinder.FIRST_CALL_TRANSACTION + 11;
    static final int TRANSACTION_moveTo = IBinder.FIRST_CALL_TRANSACTION + 26;
    static final int TRANSACTION_next = IBinder.FIRST_CALL_TRANSACTION + 5;
    static final int TRANSACTION_openRecord = IBinder.FIRST_CALL_TRANSACTION + 2;
    static final int TRANSACTION_pause = IBinder.FIRST_CALL_TRANSACTION + 7;
    static final int TRANSACTION_play = IBinder.FIRST_CALL_TRANSACTION + 3;
    static final int TRANSACTION_previous = IBinder.FIRST_CALL_TRANSACTION + 6;
    static final int TRANSACTION_release = IBinder.FIRST_CALL_TRANSACTION + 8;
    static final int TRANSACTION_removeAt = IBinder.FIRST_CALL_TRANSACTION + 23;
    static final int TRANSACTION_seekTo = IBinder.FIRST_CALL_TRANSACTION + 34;
    static final int TRANSACTION_setRepeatMode = IBinder.FIRST_CALL_TRANSACTION + 9;
    static final int TRANSACTION_setShuffleMode = IBinder.FIRST_CALL_TRANSACTION + 10;
    static final int TRANSACTION_skipTo = IBinder.FIRST_CALL_TRANSACTION + 21;
    static final int TRANSACTION_stop = IBinder.FIRST_CALL_TRANSACTION + 4;
    static final int TRANSACTION_swapItems = IBinder.FIRST_CALL_TRANSACTION + 29;

    /**
     * Registering here is what lets queryLocalInterface in the same process find this object, so
     * asInterface can hand it out without any parceling.
     */
    public MusicPlayerStub() {
        attachInterface(this, DESCRIPTOR);
    }

    /**
     * Example: a binder obtained in the same process yields this object itself, and its calls are
     * plain method calls. A binder from another process has no local interface, so it is wrapped
     * in MusicPlayerProxy, whose calls go through transactions. A null binder gives null, so
     * callers must check the result before use.
     */
    public static IMusicPlayer asInterface(IBinder obj) {
        IMusicPlayer result;
        if (obj == null) {
            result = null;
        } else {
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IMusicPlayer) {
                result = (IMusicPlayer) iin;
            } else {
                result = new MusicPlayerProxy(obj);
            }
        }
        return result;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean _result;
        switch (code) {
            // Answers the descriptor query; no token check is done here because this request
            // carries no interface token.
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                _result = true;
                break;
            case TRANSACTION_addSong:
                // enforceInterface throws SecurityException when the leading token is not
                // DESCRIPTOR, so a Parcel meant for another interface is rejected before any
                // argument is read.
                data.enforceInterface(DESCRIPTOR);
                addSong(data.readString());
                reply.writeNoException();
                _result = true;
                break;
            case TRANSACTION_insertSongs:
                data.enforceInterface(DESCRIPTOR);
                // Arguments are read in the order they were written: the String array first, then
                // the int; swapping the two reads would misparse the Parcel.
                insertSongs(data.createStringArray(), data.readInt());
                reply.writeNoException();
                _result = true;
                break;
            case TRANSACTION_openRecord:
                data.enforceInterface(DESCRIPTOR);
                // Reads the long before the int, 8 bytes and then 4, matching the order in which
                // the caller must write them.
                openRecord(data.readLong(), data.readInt());
                reply.writeNoException();
                _result = true;
                break;
            case TRANSACTION_play:
                data.enforceInterface(DESCRIPTOR);
                this.play();
                reply.writeNoException();
                _result = true;
                break;
            case TRANSACTION_stop:
                data.enforceInterface(DESCRIPTOR);
                stop();
                reply.writeNoException();
                _result = true;
                break;
            case TRANSACTION_next:
                data.enforceInterface(DESCRIPTOR);
                next();
                reply.writeNoException();
                _result = true;
                break;
            case TRANSACTION_previous:
                data.enforceInterface(DESCRIPTOR);
                previous();
                reply.writeNoException();
                _result = true;
                break;
            case TRANSACTION_pause:
                data.enforceInterface(DESCRIPTOR);
                pause();
                reply.writeNoException();
                _result = true;
                break;
            case TRANSACTION_release:
                data.enforceInterface(DESCRIPTOR);
                release();
                reply.writeNoException();
                _result = true;
                break;
            case TRANSACTION_setRepeatMode:
                data.enforceInterface(DESCRIPTOR);
                setRepeatMode(data.readInt());
                reply.writeNoException();
                _result = true;
                break;
            case TRANSACTION_setShuffleMode:
                data.enforceInterface(DESCRIPTOR);
                setShuffleMode(data.readInt());
                reply.writeNoException();
                _result = true;
                break;
            case TRANSACTION_isPlaying:
                data.enforceInterface(DESCRIPTOR);
                boolean playing = isPlaying();
                // The exception header always comes before the result, because the reading side
                // checks it before it reads the value.
                reply.writeNoException();
                // The boolean travels as an int, 1 for true and 0 for false, and the reader must
                // turn it back into a boolean.
                reply.writeInt(playing ? 1 : 0);
                _result = true;
                break;
            case TRANSACTION_getPosition:
                data.enforceInterface(DESCRIPTOR);
                // Position, duration and buffer position are all 64-bit values written with
                // writeLong, so the reader must use readLong for each.
                long position = getPosition();
                reply.writeNoException();
                reply.writeLong(position);
                _result = true;
                break;
            case TRANSACTION_getDuration:
                data.enforceInterface(DESCRIPTOR);
                long duration = getDuration();
                reply.writeNoException();
                reply.writeLong(duration);
                _result = true;
                break;
            case TRANSACTION_getBufferPosition:
                data.enforceInterface(DESCRIPTOR);
                long bufferPosition = getBufferPosition();
                reply.writeNoException();
                reply.writeLong(bufferPosition);
                _result = true;
                break;
            case TRANSACTION_getTitle:
                data.enforceInterface(DESCRIPTOR);
                String title = getTitle();
                reply.writeNoException();
                // A null title is written as a distinct null marker, so it reaches the caller as
                // null, not as an empty string.
                reply.writeString(title);
                _result = true;
                break;
            case TRANSACTION_getCurrentId:
                data.enforceInterface(DESCRIPTOR);
                long currentId = getCurrentId();
                reply.writeNoException();
                reply.writeLong(currentId);
                _result = true;
                break;
            case TRANSACTION_getArtist:
                data.enforceInterface(DESCRIPTOR);
                String artist = getArtist();
                reply.writeNoException();
                reply.writeString(artist);
                _result = true;
                break;
            case TRANSACTION_getAlbumId:
                data.enforceInterface(DESCRIPTOR);
                long albumId = getAlbumId();
                reply.writeNoException();
                reply.writeLong(albumId);
                _result = true;
                break;
            case TRANSACTION_getAlbumArt:
                data.enforceInterface(DESCRIPTOR);
                String albumArt = getAlbumArt();
                reply.writeNoException();
                reply.writeString(albumArt);
                _result = true;
                break;
            case TRANSACTION_getPath:
                data.enforceInterface(DESCRIPTOR);
                String path = getPath();
                reply.writeNoException();
                reply.writeString(path);
                _result = true;
                break;
            case TRANSACTION_skipTo:
                data.enforceInterface(DESCRIPTOR);
                skipTo(data.readInt());
                reply.writeNoException();
                _result = true;
                break;
            case TRANSACTION_getPlayMode:
                data.enforceInterface(DESCRIPTOR);
                int playMode = getPlayMode();
                reply.writeNoException();
                reply.writeInt(playMode);
                _result = true;
                break;
            case TRANSACTION_removeAt:
                data.enforceInterface(DESCRIPTOR);
                removeAt(data.readInt());
                reply.writeNoException();
                _result = true;
                break;
            case TRANSACTION_getRepeatModeValue:
                data.enforceInterface(DESCRIPTOR);
                int repeatModeValue = getRepeatModeValue();
                reply.writeNoException();
                reply.writeInt(repeatModeValue);
                _result = true;
                break;
            case TRANSACTION_getPlaylist:
                data.enforceInterface(DESCRIPTOR);
                String[] playlist = getPlaylist();
                reply.writeNoException();
                // A null playlist is written as length -1 and read back as null; an empty array
                // stays empty.
                reply.writeStringArray(playlist);
                _result = true;
                break;
            case TRANSACTION_moveTo:
                data.enforceInterface(DESCRIPTOR);
                moveTo(data.readInt());
                reply.writeNoException();
                _result = true;
                break;
            case TRANSACTION_getQueueSize:
                data.enforceInterface(DESCRIPTOR);
                int queueSize = getQueueSize();
                reply.writeNoException();
                reply.writeInt(queueSize);
                _result = true;
                break;
            case TRANSACTION_addSongs:
                data.enforceInterface(DESCRIPTOR);
                // createStringArray allocates a new array from the Parcel, so the implementation
                // receives its own array here.
                addSongs(data.createStringArray());
                reply.writeNoException();
                _result = true;
                break;
            case TRANSACTION_swapItems:
                data.enforceInterface(DESCRIPTOR);
                // Java evaluates arguments left to right, so the first int read becomes from and
                // the second becomes to, and the caller must write from before to. Example:
                // swapItems(2, 5) is written as 2 then 5 and is read back in that same order.
                swapItems(data.readInt(), data.readInt());
                reply.writeNoException();
                _result = true;
                break;
            case TRANSACTION_countRange:
                data.enforceInterface(DESCRIPTOR);
                // The same left-to-right rule applies: start is read before end, and the int count
                // is written after the exception header.
                int count = countRange(data.readInt(), data.readInt());
                reply.writeNoException();
                reply.writeInt(count);
                _result = true;
                break;
            case TRANSACTION_findTrackIndex:
                data.enforceInterface(DESCRIPTOR);
                // The id arrives as a long, and the found index goes back as an int.
                int trackIndex = findTrackIndex(data.readLong());
                reply.writeNoException();
                reply.writeInt(trackIndex);
                _result = true;
                break;
            case TRANSACTION_getPlayingIndex:
                data.enforceInterface(DESCRIPTOR);
                int playingIndex = getPlayingIndex();
                reply.writeNoException();
                reply.writeInt(playingIndex);
                _result = true;
                break;
            case TRANSACTION_getIndex:
                data.enforceInterface(DESCRIPTOR);
                int index = getIndex();
                reply.writeNoException();
                reply.writeInt(index);
                _result = true;
                break;
            case TRANSACTION_seekTo:
                data.enforceInterface(DESCRIPTOR);
                // This single argument is read as a long, unlike the int arguments of
                // setRepeatMode, skipTo, removeAt and moveTo.
                seekTo(data.readLong());
                reply.writeNoException();
                _result = true;
                break;
            case TRANSACTION_getSongId:
                data.enforceInterface(DESCRIPTOR);
                long songId = getSongId();
                reply.writeNoException();
                reply.writeLong(songId);
                _result = true;
                break;
            default:
                // Codes not listed above, including framework codes such as dump, are left to
                // Binder's own handling, which reports unknown codes as not handled.
                _result = super.onTransact(code, data, reply, flags);
                break;
        }
        return _result;
    }
}
