/*
 * Checks that phone and audio broadcasts pause and resume the music player. One test starts
 * playback by clicking a track card on the main screen, then walks through ringing, idle and
 * becoming-noisy. The other uses the service's binder with no screen and walks through outgoing,
 * idle and off-hook. Each check depends on the state the previous broadcast left behind.
 */
package com.lordano.onlymusic;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lordano.onlymusic.dao.recordlist.PlaylistManager;
import com.lordano.onlymusic.dao.recordlist.model.Playlist;
import com.lordano.onlymusic.dao.recordlist.model.Record;
import com.lordano.onlymusic.module.main.view.MusicPanelFragment;
import com.lordano.onlymusic.module.main.view.adapter.MusicListViewHolder;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AudioInterruptTest {

    private Application app;
    private IMusicPlayer player;

    @Before
    public void setUp() throws Exception {
        Host.install();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Takes the title and file from entry i of Host.tracks; the second argument is i + 1 and the
     * last is i, so track 0 gives 1 and 0.
     */
    private static Record record(int i, Long playlistId) {
        String[] t = Host.tracks.get(i);
        return new Record(null, i + 1, t[0], 0L, "", "", 0L, "", t[1], 200000, 3000000L, 0, playlistId, i);
    }

    /**
     * Searches depth-first: the first TextView in child order whose whole text equals text wins,
     * and null comes back when none matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * The call state is set before the broadcast so that code reading it on receipt sees the new
     * value; Host.idle then runs the work the broadcast queued.
     */
    private void send(String action, int callState) {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(callState);
        app.sendBroadcast(new Intent(action));
        Host.idle();
    }

    /**
     * Reads the panel's private handler by reflection; playing must match both the player's state
     * and whether a message with what 0 is pending on that handler.
     */
    private void assertPlaying(boolean playing) throws Exception {
        Field handler = MusicPanelFragment.class.getDeclaredField("mHandler");
        handler.setAccessible(true);
        assertEquals(playing, player.isPlaying());
        assertEquals(playing, ((Handler) handler.get(MusicPanelFragment.getInstance())).hasMessages(0));
    }

    @Test
    public void incomingCallPausesCallEndResumesUnplugPauses() throws Exception {
        Long listId = ((Playlist) PlaylistManager.getPlaylistDaoSession().getPlaylistDao().loadAll().get(0)).getId();
        PlaylistManager.getPlaylistDaoSession().getRecordDao().insert(record(0, listId));
        PlaylistManager.getPlaylistDaoSession().getRecordDao().insert(record(1, listId));
        OnlyMusicActivity main = Host.startMain().get();
        player = main.musicPlayer;
        View card = find(main.getWindow().getDecorView(), Host.tracks.get(0)[0]);
        // Climbs from the title's TextView to the ancestor tagged with the list's view holder,
        // which is the view that takes the click.
        while (!(card.getTag() instanceof MusicListViewHolder)) {
            card = (View) card.getParent();
        }
        card.performClick();
        Host.idle();

        assertEquals(Host.tracks.get(0)[1], player.getPath());
        assertPlaying(true);
        send(TelephonyManager.ACTION_PHONE_STATE_CHANGED, TelephonyManager.CALL_STATE_RINGING);
        assertPlaying(false);
        send(TelephonyManager.ACTION_PHONE_STATE_CHANGED, TelephonyManager.CALL_STATE_IDLE);
        assertPlaying(true);
        send(AudioManager.ACTION_AUDIO_BECOMING_NOISY, TelephonyManager.CALL_STATE_IDLE);
        assertPlaying(false);
    }

    @Test
    public void outgoingAndAnsweredCallsPause() throws Exception {
        player = (IMusicPlayer) Host.service.onBind(new Intent());
        // Inserts one record with playlist id 1, then addSong starts it through the player's
        // current path.
        player.insertSongs(new String[]{JSON.toJSONString(record(0, 1L))}, 0);
        player.addSong(player.getPath());
        Host.idle();
        // An outgoing call pauses even though the call state stays idle; idle then resumes, and
        // off-hook pauses again.
        send(Intent.ACTION_NEW_OUTGOING_CALL, TelephonyManager.CALL_STATE_IDLE);
        assertFalse(player.isPlaying());
        send(TelephonyManager.ACTION_PHONE_STATE_CHANGED, TelephonyManager.CALL_STATE_IDLE);
        assertTrue(player.isPlaying());
        send(TelephonyManager.ACTION_PHONE_STATE_CHANGED, TelephonyManager.CALL_STATE_OFFHOOK);
        assertFalse(player.isPlaying());
    }
}
