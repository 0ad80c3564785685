/*
 * Checks that the music player service's binder carries calls and their values unchanged. The
 * service's own binder object is the direct reference, and a MusicPlayerProxy wrapped around the
 * same binder makes each call under test. Songs go in as JSON-serialised Record objects. Each
 * effect is read back either through the proxy or from the direct object, so a call lost or
 * misrouted in transit shows up as a wrong title, count or number.
 */
package com.lordano.onlymusic;

import android.content.Intent;
import android.os.IBinder;

import com.alibaba.fastjson.JSON;
import com.lordano.onlymusic.dao.recordlist.PlaylistManager;
import com.lordano.onlymusic.dao.recordlist.model.Record;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PlayerBinderTest {

    /**
     * Every field is derived from i, so a value read back can be traced to its record. For track 1
     * the id is 11, and the long fields are 2^33+1 and 2^34+1. Both need more than 32 bits, so a
     * long cut to an int on the way would come back as 1.
     */
    private static Record record(int i, long playlistId) {
        String[] t = Host.tracks.get(i);
        return new Record(null, 10 + i, t[0], (1L << 33) + i, "album" + i, "", (1L << 34) + i, "artist" + i,
                t[1], 200000, 3000000L, 0, playlistId, i);
    }

    @Test
    public void callsThroughTheProxyReachThePlayerIntact() throws Exception {
        // A device's MediaPlayer throws on a call its state does not allow.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        Host.install();
        IBinder binder = Host.service.onBind(new Intent());
        IMusicPlayer direct = (IMusicPlayer) binder;
        // asInterface on the service's own binder hands back that same object, so direct skips the
        // transaction layer while the hand-built proxy goes through it.
        assertSame(direct, MusicPlayerStub.asInterface(binder));
        IMusicPlayer proxy = new MusicPlayerProxy(binder);

        String[] songs = {JSON.toJSONString(record(0, 1)), JSON.toJSONString(record(1, 1))};
        // The second argument picks the starting song: the title and path read below are those of
        // song 1.
        proxy.insertSongs(songs, 1);
        assertArrayEquals(songs, proxy.getPlaylist());
        String added = JSON.toJSONString(record(2, 1));
        proxy.addSongs(new String[]{added});
        assertEquals(Host.tracks.get(1)[0], proxy.getTitle());
        assertEquals(Host.tracks.get(1)[1], proxy.getPath());
        assertArrayEquals(new String[]{songs[0], songs[1], added}, proxy.getPlaylist());
        assertEquals(11, proxy.getBufferPosition());
        assertEquals((1L << 33) + 1, proxy.getCurrentId());
        assertEquals((1L << 34) + 1, proxy.getAlbumId());
        assertEquals("album1", proxy.getArtist());
        assertEquals("artist1", proxy.getAlbumArt());

        proxy.release();
        assertEquals(2, proxy.getQueueSize());
        assertEquals(Host.tracks.get(2)[0], direct.getTitle());
        proxy.pause();
        proxy.setRepeatMode(0);
        assertEquals(0, direct.getQueueSize());
        Host.idle();
        proxy.stop();
        assertTrue(proxy.isPlaying());
        proxy.setShuffleMode(1500);
        Host.idle();
        assertEquals(1500, proxy.getPosition());
        assertEquals(direct.getDuration(), proxy.getDuration());
        proxy.next();
        assertFalse(direct.isPlaying());

        proxy.skipTo(2);
        // 2^40 checks that a long argument keeps its high bits on the way in; each of these three
        // arguments is read back unchanged below.
        proxy.seekTo(1L << 40);
        proxy.removeAt(7);
        assertEquals(2, proxy.getPlayMode());
        assertEquals(1L << 40, proxy.getSongId());
        assertEquals(7, proxy.getRepeatModeValue());

        PlaylistManager.getPlaylistDaoSession().getRecordDao().insert(record(3, 1));
        PlaylistManager.getPlaylistDaoSession().getRecordDao().insert(record(4, 1));
        // The queue is reloaded from the two rows just stored for playlist 1. The playlist length
        // drops from three to two, and the second row, track 4, becomes current.
        proxy.openRecord(1, 1);
        assertEquals(Host.tracks.get(4)[0], proxy.getTitle());
        assertEquals(1, proxy.getSongId());
        assertEquals(2, proxy.getPlaylist().length);

        proxy.stop();
        proxy.previous();
        assertFalse(proxy.isPlaying());
        // addSong takes a bare file path rather than a JSON record, and playback is on again once
        // the looper has run.
        proxy.addSong(Host.tracks.get(0)[1]);
        Host.idle();
        assertTrue(proxy.isPlaying());
    }
}
