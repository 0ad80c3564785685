/*
 * Implements IMusicPlayer over an IBinder by packing each call into a Parcel. obtainData starts
 * every request with the stub's descriptor, and the method then appends its arguments. transact
 * sends the request and returns a reply whose exception header has already been checked. Methods
 * with no result recycle the reply at once; methods with a result read one value and recycle the
 * reply in a finally block. The only state kept is the remote binder: parcels are taken from the
 * pool for each call and given back before the method returns. For each transaction code, the
 * order and types of the writes and reads must match what MusicPlayerStub does.
 */
package com.lordano.onlymusic;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of MusicPlayerStub for a binder in another process: each call writes the interface
 * token and its arguments in the order onTransact reads them, sends them under the stub's code and
 * reads the result after the exception header.
 */
class MusicPlayerProxy implements IMusicPlayer {

    /**
     * Every transaction goes through this binder, and asBinder hands out this same object rather
     * than a wrapper.
     */
    private final IBinder mRemote;

    MusicPlayerProxy(IBinder remote) {
        mRemote = remote;
    }

    @Override
    public IBinder asBinder() {
        return mRemote;
    }

    /**
     * A data parcel that begins with the interface token.
     */
    private Parcel obtainData() {
        Parcel data = Parcel.obtain();
        // Written before any argument, so the receiving side can check the descriptor before it
        // reads the values that follow.
        data.writeInterfaceToken(MusicPlayerStub.DESCRIPTOR);
        return data;
    }

    /**
     * Sends data (and recycles it) and returns the reply, read past its exception header; the
     * caller recycles the reply.
     */
    private Parcel transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes this a blocking two-way call: the thread waits until the remote side
            // has filled reply.
            mRemote.transact(code, data, reply, 0);
            // If the remote side recorded an exception, readException throws it here; otherwise it
            // moves past the header so the result is the next thing read.
            reply.readException();
        } catch (RemoteException | RuntimeException e) {
            // On failure the reply never reaches a caller, so it goes back to the pool here, and
            // the same exception is then rethrown.
            reply.recycle();
            throw e;
        } finally {
            // The request is recycled on both paths, so a caller must not touch data after passing
            // it in.
            data.recycle();
        }
        // The reply is returned only after the exception header has passed, and from then on the
        // caller owns it and must recycle it.
        return reply;
    }

    @Override
    public void addSong(String path) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(path);
        // No result is expected, so the reply is recycled straight away; a null path is sent as a
        // null string.
        transact(MusicPlayerStub.TRANSACTION_addSong, data).recycle();
    }

    @Override
    public void setRepeatMode(int index) throws RemoteException {
        Parcel data = obtainData();
        // The int is sent as given; no range is checked on this side.
        data.writeInt(index);
        transact(MusicPlayerStub.TRANSACTION_setRepeatMode, data).recycle();
    }

    @Override
    public void swapItems(int from, int to) throws RemoteException {
        Parcel data = obtainData();
        // from is written before to, and the stub must read them in the same order or the two
        // positions trade places.
        data.writeInt(from);
        data.writeInt(to);
        transact(MusicPlayerStub.TRANSACTION_swapItems, data).recycle();
    }

    @Override
    public void openRecord(long listId, int position) throws RemoteException {
        Parcel data = obtainData();
        // A long is followed by an int, and the far side must read them with the same types in the
        // same order or every later field is misaligned.
        data.writeLong(listId);
        data.writeInt(position);
        transact(MusicPlayerStub.TRANSACTION_openRecord, data).recycle();
    }

    @Override
    public void addSongs(String[] path) throws RemoteException {
        Parcel data = obtainData();
        // writeStringArray writes the length before the items, and a null array is sent as length
        // -1.
        data.writeStringArray(path);
        transact(MusicPlayerStub.TRANSACTION_addSongs, data).recycle();
    }

    @Override
    public void insertSongs(String[] path, int position) throws RemoteException {
        Parcel data = obtainData();
        // The array comes before position, so the receiver reads the whole array before the int.
        data.writeStringArray(path);
        data.writeInt(position);
        transact(MusicPlayerStub.TRANSACTION_insertSongs, data).recycle();
    }

    @Override
    public int countRange(int start, int end) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(start);
        data.writeInt(end);
        // This call returns data, so the reply is kept until its int has been read.
        Parcel reply = transact(MusicPlayerStub.TRANSACTION_countRange, data);
        try {
            // The value is taken first, and then the finally block recycles the reply even if the
            // read throws.
            return reply.readInt();
        } finally {
            reply.recycle();
        }
    }

    @Override
    public void play() throws RemoteException {
        // Commands with no arguments send only the interface token.
        transact(MusicPlayerStub.TRANSACTION_play, obtainData()).recycle();
    }

    @Override
    public void stop() throws RemoteException {
        transact(MusicPlayerStub.TRANSACTION_stop, obtainData()).recycle();
    }

    @Override
    public void setShuffleMode(int msec) throws RemoteException {
        Parcel data = obtainData();
        // Sent as an int like the other setters, unchanged.
        data.writeInt(msec);
        transact(MusicPlayerStub.TRANSACTION_setShuffleMode, data).recycle();
    }

    @Override
    public void seekTo(long listId) throws RemoteException {
        Parcel data = obtainData();
        // Written as a long, so the stub must read a long for this code.
        data.writeLong(listId);
        transact(MusicPlayerStub.TRANSACTION_seekTo, data).recycle();
    }

    @Override
    public void next() throws RemoteException {
        transact(MusicPlayerStub.TRANSACTION_next, obtainData()).recycle();
    }

    @Override
    public void skipTo(int mode) throws RemoteException {
        Parcel data = obtainData();
        // The value is passed through as an int, with no check here.
        data.writeInt(mode);
        transact(MusicPlayerStub.TRANSACTION_skipTo, data).recycle();
    }

    @Override
    public void previous() throws RemoteException {
        transact(MusicPlayerStub.TRANSACTION_previous, obtainData()).recycle();
    }

    @Override
    public void removeAt(int position) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(position);
        transact(MusicPlayerStub.TRANSACTION_removeAt, data).recycle();
    }

    @Override
    public void pause() throws RemoteException {
        transact(MusicPlayerStub.TRANSACTION_pause, obtainData()).recycle();
    }

    @Override
    public int findTrackIndex(long id) throws RemoteException {
        Parcel data = obtainData();
        data.writeLong(id);
        // A long goes out and an int comes back; any meaning of the returned value is set by the
        // remote side.
        Parcel reply = transact(MusicPlayerStub.TRANSACTION_findTrackIndex, data);
        try {
            return reply.readInt();
        } finally {
            reply.recycle();
        }
    }

    @Override
    public void moveTo(int pos) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(pos);
        transact(MusicPlayerStub.TRANSACTION_moveTo, data).recycle();
    }

    @Override
    public void release() throws RemoteException {
        transact(MusicPlayerStub.TRANSACTION_release, obtainData()).recycle();
    }

    @Override
    public boolean isPlaying() throws RemoteException {
        Parcel reply = transact(MusicPlayerStub.TRANSACTION_isPlaying, obtainData());
        try {
            // The boolean comes back as an int: any non-zero value is true, and only 0 is false.
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
        }
    }

    @Override
    public long getPosition() throws RemoteException {
        Parcel reply = transact(MusicPlayerStub.TRANSACTION_getPosition, obtainData());
        try {
            // The same pattern as countRange, but the result is a long, read with readLong.
            return reply.readLong();
        } finally {
            reply.recycle();
        }
    }

    @Override
    public long getDuration() throws RemoteException {
        Parcel reply = transact(MusicPlayerStub.TRANSACTION_getDuration, obtainData());
        try {
            return reply.readLong();
        } finally {
            reply.recycle();
        }
    }

    @Override
    public long getBufferPosition() throws RemoteException {
        Parcel reply = transact(MusicPlayerStub.TRANSACTION_getBufferPosition, obtainData());
        try {
            return reply.readLong();
        } finally {
            reply.recycle();
        }
    }

    @Override
    public String getTitle() throws RemoteException {
        Parcel reply = transact(MusicPlayerStub.TRANSACTION_getTitle, obtainData());
        try {
            // readString returns null when the remote side wrote a null string, so callers should
            // allow for a missing title.
            return reply.readString();
        } finally {
            reply.recycle();
        }
    }

    @Override
    public long getCurrentId() throws RemoteException {
        Parcel reply = transact(MusicPlayerStub.TRANSACTION_getCurrentId, obtainData());
        try {
            return reply.readLong();
        } finally {
            reply.recycle();
        }
    }

    @Override
    public String getArtist() throws RemoteException {
        Parcel reply = transact(MusicPlayerStub.TRANSACTION_getArtist, obtainData());
        try {
            return reply.readString();
        } finally {
            reply.recycle();
        }
    }

    @Override
    public long getAlbumId() throws RemoteException {
        Parcel reply = transact(MusicPlayerStub.TRANSACTION_getAlbumId, obtainData());
        try {
            return reply.readLong();
        } finally {
            reply.recycle();
        }
    }

    @Override
    public String getAlbumArt() throws RemoteException {
        Parcel reply = transact(MusicPlayerStub.TRANSACTION_getAlbumArt, obtainData());
        try {
            return reply.readString();
        } finally {
            reply.recycle();
        }
    }

    @Override
    public String getPath() throws RemoteException {
        Parcel reply = transact(MusicPlayerStub.TRANSACTION_getPath, obtainData());
        try {
            return reply.readString();
        } finally {
            reply.recycle();
        }
    }

    @Override
    public int getPlayMode() throws RemoteException {
        Parcel reply = transact(MusicPlayerStub.TRANSACTION_getPlayMode, obtainData());
        try {
            return reply.readInt();
        } finally {
            reply.recycle();
        }
    }

    @Override
    public int getRepeatModeValue() throws RemoteException {
        Parcel reply = transact(MusicPlayerStub.TRANSACTION_getRepeatModeValue, obtainData());
        try {
            return reply.readInt();
        } finally {
            reply.recycle();
        }
    }

    @Override
    public String[] getPlaylist() throws RemoteException {
        Parcel reply = transact(MusicPlayerStub.TRANSACTION_getPlaylist, obtainData());
        try {
            // createStringArray builds a new array from the length-prefixed list and returns null
            // when the sender wrote length -1.
            return reply.createStringArray();
        } finally {
            reply.recycle();
        }
    }

    @Override
    public int getQueueSize() throws RemoteException {
        Parcel reply = transact(MusicPlayerStub.TRANSACTION_getQueueSize, obtainData());
        try {
            return reply.readInt();
        } finally {
            reply.recycle();
        }
    }

    @Override
    public int getPlayingIndex() throws RemoteException {
        Parcel reply = transact(MusicPlayerStub.TRANSACTION_getPlayingIndex, obtainData());
        try {
            return reply.readInt();
        } finally {
            reply.recycle();
        }
    }

    @Override
    public int getIndex() throws RemoteException {
        Parcel reply = transact(MusicPlayerStub.TRANSACTION_getIndex, obtainData());
        try {
            return reply.readInt();
        } finally {
            reply.recycle();
        }
    }

    @Override
    public long getSongId() throws RemoteException {
        Parcel reply = transact(MusicPlayerStub.TRANSACTION_getSongId, obtainData());
        try {
            // Like getCurrentId, the id comes back as a long read after the exception header.
            return reply.readLong();
        } finally {
            reply.recycle();
        }
    }
}
