/*
 * Robolectric tests of the settings screen as a user reaches it from the main screen. setUp
 * installs Host, writes two tracks into the first playlist's database, starts the main screen and
 * opens settings through its title-bar button, so each test gets a new settings activity over a
 * live main screen. The helpers flip switches, drive the number dialogs' sliders and read the
 * newest text, each ending with Host.idle before anything is checked. Tests check that values
 * return when settings is rebuilt, which switches change the main screen at once, which preference
 * keys are written or removed, and which intents the entries send.
 */
package com.lordano.onlymusic;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.android.pushservice.richmedia.MediaListActivity;
import com.lordano.onlymusic.dao.recordlist.PlaylistManager;
import com.lordano.onlymusic.dao.recordlist.model.Record;
import com.lordano.onlymusic.module.settings.view.PoetryBookActivity;
import com.lordano.onlymusic.module.settings.view.SettingsActivity;
import com.lordano.onlymusic.module.settings.view.SystemMessageActivity;
import com.lordano.onlymusic.util.PrefsHelper;
import com.rey.material.widget.Slider;
import com.rey.material.widget.Switch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The persistence test flips these in this order and reports a mismatch by index, so the
     * number in its message points into this array.
     */
    static final int[] SWITCHES = {R.id.settings_display_album_switch, R.id.settings_postcard_style_switch,
            R.id.settings_playlist_track_switch, R.id.settings_ignore_file_switch,
            R.id.settings_tactile_feedback_switch, R.id.settings_cut_song_switch,
            R.id.settings_hide_event_switch, R.id.settings_support_me_switch};
    Application app;
    OnlyMusicActivity main;
    SettingsActivity settings;

    /** Two library tracks in the first playlist, as select music would have put them there. */
    static void addTracksToFirstPlaylist() {
        // Host.tracks must hold at least two entries; each record takes its first two strings from
        // there, and only i + 1 and the last argument differ between the two records.
        for (int i = 0; i < 2; i++) {
            String[] t = Host.tracks.get(i);
            PlaylistManager.getPlaylistDaoSession().insert(new Record(null, i + 1, t[0], 1L, "",
                    "/sdcard/Music/.art/harbour_lights.jpg", 1L, "", t[1], 1000, 2000000L, 0, 1L, i));
        }
    }

    /** The user taps the main screen's settings button; the screen it starts is built. */
    static SettingsActivity openSettings(OnlyMusicActivity main) {
        // Under Robolectric the click only queues the start request; the intent is taken off the
        // application's queue and used to build the screen, so any extras it carries reach
        // SettingsActivity.
        main.findViewById(R.id.titleBar_settings).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        Host.idle();
        return s;
    }

    @Before
    public void setUp() throws Exception {
        Host.install();
        app = RuntimeEnvironment.getApplication();
        // Done before the main screen starts so its playlist column has a track at index 0, which
        // the album switch test reads.
        addTracksToFirstPlaylist();
        main = Host.startMain().get();
        settings = openSettings(main);
    }

    Switch sw(int id) {
        return (Switch) settings.findViewById(id);
    }

    void toggle(int id) {
        sw(id).toggle();
        Host.idle();
    }

    /**
     * Opens the row's dialog, sets its slider without animation and confirms; the last check fails
     * the test if confirming leaves the dialog open.
     */
    void pickNumber(int row, int value) {
        settings.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Slider) dialog.findViewById(R.id.dialog_seekBar)).setValue(value, false);
        dialog.findViewById(com.rey.material.app.Dialog.ACTION_POSITIVE).performClick();
        Host.idle();
        assertFalse(dialog.isShowing());
    }

    /**
     * Reads the value the slider starts at when the row's dialog opens, that is, what the screen
     * reads back from storage; the dialog stays open.
     */
    int dialogStart(int row) {
        settings.findViewById(row).performClick();
        return ((Slider) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_seekBar)).getValue();
    }

    /**
     * Takes the last text Host.texts finds as the newest message; an empty list makes get(-1)
     * throw.
     */
    String snackbar() {
        Host.idle();
        java.util.List<String> texts = Host.texts(settings);
        return texts.get(texts.size() - 1);
    }

    @Test
    public void switchesAndNumberDialogsAreStoredAndShownAgain() {
        // Starting states are recorded rather than assumed, so the test holds whatever the
        // defaults are: each switch must end up inverted.
        boolean[] before = new boolean[SWITCHES.length];
        for (int i = 0; i < SWITCHES.length; i++) {
            before[i] = sw(SWITCHES[i]).isChecked();
            toggle(SWITCHES[i]);
        }
        pickNumber(R.id.settings_playlist_track, 4);
        pickNumber(R.id.settings_select_music_track, 6);
        // 53 / 100f read back times 100 is just under 53
        pickNumber(R.id.settings_valid_drag_area, 53);
        assertEquals(53, dialogStart(R.id.settings_valid_drag_area));

        // A new SettingsActivity is built from a fresh click, so it can only show these values if
        // they were stored; the main screen stays the same.
        settings = openSettings(main);
        for (int i = 0; i < SWITCHES.length; i++) {
            assertEquals("switch " + i, !before[i], sw(SWITCHES[i]).isChecked());
        }
        assertTrue(Host.texts(settings).containsAll(Arrays.asList("4", "6", "53%")));
        assertEquals(53, dialogStart(R.id.settings_valid_drag_area));
    }

    @Test
    public void albumAndDividerSwitchesChangeTheMainScreenAtOnce() {
        RecyclerView columns = (RecyclerView) main.findViewById(R.id.playList);
        // The first column's list holds the track views; the album view and the panel shadow start
        // hidden.
        View track = ((ViewGroup) columns.getChildAt(0).findViewById(R.id.item_music_list)).getChildAt(0);
        assertEquals(View.GONE, track.findViewById(R.id.music_list_item_album).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.music_panel_shadow).getVisibility());

        toggle(R.id.settings_display_album_switch);
        toggle(R.id.settings_playlist_track_switch);

        // Fetched again because the toggles can make the list rebind or replace its item views,
        // leaving the old reference stale.
        track = ((ViewGroup) columns.getChildAt(0).findViewById(R.id.item_music_list)).getChildAt(0);
        assertEquals(View.VISIBLE, track.findViewById(R.id.music_list_item_album).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.music_panel_shadow).getVisibility());
    }

    @Test
    public void hideEventAndSupportMeAddAndDeleteTheirPushTags() {
        toggle(R.id.settings_hide_event_switch);
        // Two flips bring the switch back to where setUp left it, with HideEvent stored as true;
        // the third flip removes the key rather than storing false.
        toggle(R.id.settings_hide_event_switch);
        assertTrue(PrefsHelper.getBoolean(app, "HideEvent", false));
        toggle(R.id.settings_hide_event_switch);
        assertFalse(PrefsHelper.getPrefs(app).contains("HideEvent"));

        toggle(R.id.settings_support_me_switch);
        assertTrue(PrefsHelper.getBoolean(app, "ClosedADS", false));
        toggle(R.id.settings_support_me_switch);
        assertFalse(PrefsHelper.getPrefs(app).contains("ClosedADS"));
    }

    @Test
    public void clearAlbumCacheShowsProgressAndItsFinishedMessage() {
        // AsyncTask work runs at once on the calling thread, so the cache clear finishes during
        // the click and the following idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        settings.findViewById(R.id.settings_set_clear_cache).performClick();
        Host.idle();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The shown-dialog list keeps dismissed dialogs, so this proves the progress dialog
        // appeared although the task has already closed it.
        assertTrue(ShadowDialog.getShownDialogs().contains(progress));
        // With this setup's data the task reports a maximum of 2 and has moved past 0 before
        // finishing.
        assertEquals(2, progress.getMax());
        assertTrue(progress.getProgress() > 0);
        assertFalse(progress.isShowing());
        assertEquals(settings.getString(R.string.tips_clear_cache_success), snackbar());
    }

    @Test
    public void shareOffersAText() {
        settings.findViewById(R.id.settings_share).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(settings.getString(R.string.set_share_content), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void messageEntriesOpenTheirScreens() {
        settings.findViewById(R.id.settings_notification).performClick();
        assertEquals(SystemMessageActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Host.idle();
        settings.findViewById(R.id.settings_rich_notification).performClick();
        Intent rich = shadowOf(app).getNextStartedActivity();
        // Checked by class name string; building the screen from the intent then proves it can be
        // set up.
        assertEquals("com.baidu.android.pushservice.richmedia.MediaListActivity", rich.getComponent().getClassName());
        Robolectric.buildActivity(MediaListActivity.class, rich).setup();
    }

    @Test
    public void poetryEntryIsRefusedWhileHideEventIsOff() {
        // One flip from setUp's state turns hide event off, and the poetry entry then starts
        // nothing.
        toggle(R.id.settings_hide_event_switch);
        settings.findViewById(R.id.settings_poetry).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(settings.getString(R.string.tips_poetry_need_turn_on_hide_event), snackbar());

        toggle(R.id.settings_hide_event_switch);
        settings.findViewById(R.id.settings_poetry).performClick();
        assertEquals(PoetryBookActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
