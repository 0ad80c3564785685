/*
 * Drives the track selection screen opened from the main screen's title bar. It covers the library
 * listing and its display modes, selecting tracks by tap, and dragging the selection onto a
 * playlist. Gestures are sent as raw touch events through the activity, with the main looper
 * advanced by hand, so tap, long press and drop run on the screen's own timers. Results are read
 * from the record table, the main screen's columns and the player. The main screen is started at
 * most once per test and kept, since a drop has to reach its columns and player.
 */
package com.lordano.onlymusic;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordano.onlymusic.dao.recordlist.PlaylistManager;
import com.lordano.onlymusic.dao.recordlist.model.Playlist;
import com.lordano.onlymusic.dao.recordlist.model.Record;
import com.lordano.onlymusic.module.list.view.RecordListActivity;
import com.lordano.onlymusic.module.list.view.SearchMusicActivity;
import com.lordano.onlymusic.module.settings.view.BrowserActivity;
import com.lordano.onlymusic.util.PrefsHelper;
import com.rey.material.app.Dialog;
import com.rey.material.widget.Switch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectMusicTest {

    Application app;
    OnlyMusicActivity main;
    ActivityController<RecordListActivity> controller;
    RecordListActivity select;
    /**
     * Playlists are held in stored order, matching the positions used by dropOn, column and
     * mainColumn.
     */
    List<Playlist> playlists;

    @Before
    public void setUp() throws Exception {
        Host.install();
        app = RuntimeEnvironment.getApplication();
        playlists = PlaylistManager.getPlaylistDaoSession().getPlaylistDao().queryRaw(" order by position");
    }

    private void open() {
        // Reusing the main screen means a reopened selection screen reports to the same columns
        // and player.
        if (main == null) main = Host.startMain().get();
        main.findViewById(R.id.titleBar_playlist).performClick();
        // The controller is kept so a test can destroy the screen and reopen it.
        controller = Robolectric.buildActivity(RecordListActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        select = controller.get();
        Host.idle();
    }

    private void dismissTip() {
        // Closes the first-start tip dialog through its positive button.
        ShadowDialog.getLatestDialog().findViewById(Dialog.ACTION_POSITIVE).performClick();
        Host.idle();
    }

    private RecyclerView list() {
        return (RecyclerView) select.findViewById(R.id.record_list);
    }

    /**
     * Only rows laid out on screen are children, so a title scrolled out of view fails here as not
     * shown.
     */
    private View item(String title) {
        for (int i = 0; i < list().getChildCount(); i++) {
            View v = list().getChildAt(i);
            if (Host.texts(v).contains(title)) return v;
        }
        throw new AssertionError(title + " not shown");
    }

    /**
     * A row counts as selected while its check box is visible.
     */
    private boolean checked(String title) {
        return item(title).findViewById(R.id.item_record_grid_list_checkBox).getVisibility() == View.VISIBLE;
    }

    private void touch(int action, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Aims at the view's centre in window coordinates, the space the activity dispatches in.
        touch(action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now. The events enter through the activity, so every
        // view on the path can take part, not just the list.
        select.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Advances the main looper clock, so delayed callbacks such as the long-press timeout fire.
     */
    private void waitMs(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        Host.idle();
    }

    /**
     * A down and up in place, then 300 ms so the tap's delayed handling has run.
     */
    private void tap(String title) {
        touch(MotionEvent.ACTION_DOWN, item(title));
        touch(MotionEvent.ACTION_UP, item(title));
        waitMs(300);
    }

    /**
     * Only the down event is sent. After a second the long press has fired with the pointer still
     * held, so dropOn's move and up finish the same gesture.
     */
    private void longPress(String title) {
        touch(MotionEvent.ACTION_DOWN, item(title));
        waitMs(1000);
    }

    private void back() {
        select.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        select.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Host.idle();
    }

    /**
     * Moves the held pointer over the playlist at that position in the strip and releases it
     * there. The two-second wait lets the drop's delayed work finish.
     */
    private void dropOn(int playlistPosition) {
        View target = ((RecyclerView) select.findViewById(R.id.record_list_playList_track))
                .getLayoutManager().findViewByPosition(playlistPosition);
        touch(MotionEvent.ACTION_MOVE, target);
        touch(MotionEvent.ACTION_UP, target);
        waitMs(2000);
    }

    /**
     * Reads a playlist's records from the database in stored order, as position:name strings.
     */
    private List<String> column(int position) {
        List<String> names = new ArrayList<>();
        long id = playlists.get(position).getId();
        for (Record r : PlaylistManager.getPlaylistDaoSession().getRecordDao()
                .queryRaw(" where playlistId = ? order by position", String.valueOf(id))) {
            names.add(r.getPosition() + ":" + r.getRecordName());
        }
        return names;
    }

    /**
     * The column's inner list sits in its holder's item view; the column must be laid out, or the
     * holder is null.
     */
    private RecyclerView mainColumn(int position) {
        RecyclerView columns = (RecyclerView) main.findViewById(R.id.playList);
        return (RecyclerView) columns.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_music_list);
    }

    /**
     * Stores 1-based track numbers into a playlist at positions 0 upward, using the track number
     * as record id. seed(0, 1, 2) puts tracks 1 and 2 into the first playlist.
     */
    private void seed(int position, int... tracks) {
        for (int i = 0; i < tracks.length; i++) {
            String[] t = Host.tracks.get(tracks[i] - 1);
            Record r = new Record();
            r.setRecordId(tracks[i]);
            r.setRecordName(t[0]);
            r.setFilePath(t[1]);
            r.setPlaylistId(playlists.get(position).getId());
            r.setPosition(i);
            PlaylistManager.getPlaylistDaoSession().getRecordDao().insert(r);
        }
    }

    @Test
    public void listsLibraryWithTipModesAndSearch() throws Exception {
        open();
        // Four of the library's tracks are listed by default, in title order. The last test shows
        // six once small files are no longer ignored.
        assertEquals(Arrays.asList("Copper Sky", "Morning Tide", "Paper Boats", "Quiet Roads"), Host.texts(list()));
        assertTrue(list().getLayoutManager() instanceof GridLayoutManager);
        select.findViewById(R.id.select_change_display_mode).performClick();
        Host.idle();
        assertFalse(list().getLayoutManager() instanceof GridLayoutManager);
        assertEquals(4, list().getChildCount());

        // The tip's negative button opens the browser screen. Its positive button closes the tip
        // and clears the first-start flag.
        ShadowDialog.getLatestDialog().findViewById(Dialog.ACTION_NEGATIVE).performClick();
        assertEquals(BrowserActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        dismissTip();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(PrefsHelper.getBoolean(app, "isFirstStartRecordList", true));

        select.findViewById(R.id.select_search).performClick();
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchMusicActivity.class.getName(), search.getComponent().getClassName());
        // Building the search screen from that intent checks that it starts.
        Robolectric.buildActivity(SearchMusicActivity.class, search).setup();

        controller.pause().stop().destroy();
        ShadowDialog.reset();
        // Reopening shows no tip and keeps list mode, so both choices were stored.
        open();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(list().getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void selectedTracksDragOntoAPlaylistNotPlaying() throws Exception {
        open();
        dismissTip();
        // The first tap after opening selects a row. Back clears the selection, and a later tap
        // leaves the row unchecked until a long press brings selecting back.
        tap("Morning Tide");
        assertTrue(checked("Morning Tide"));
        back();
        assertFalse(checked("Morning Tide"));
        tap("Morning Tide");
        assertFalse(checked("Morning Tide"));

        longPress("Paper Boats");
        tap("Morning Tide");
        tap("Paper Boats");
        assertTrue(checked("Morning Tide") && checked("Paper Boats"));
        // A long press on a selected row starts the drag. One drag view per selected track goes
        // into the drag area, and the pressed row's card, at adapter position 2, hides while it is
        // carried.
        longPress("Paper Boats");
        assertEquals(2, ((ViewGroup) select.findViewById(R.id.select_drag_area)).getChildCount());
        assertEquals(View.INVISIBLE, list().findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_record_grid_list_card).getVisibility());
        dropOn(1);

        // Both tracks land in playlist 1 in list order, at positions 0 and 1. Afterwards the drag
        // area is empty, the main column shows them and the selection is cleared.
        assertEquals(Arrays.asList("0:Morning Tide", "1:Paper Boats"), column(1));
        assertEquals(0, ((ViewGroup) select.findViewById(R.id.select_drag_area)).getChildCount());
        assertEquals(Arrays.asList("Morning Tide", "Paper Boats"), Host.texts(mainColumn(1)));
        assertFalse(checked("Morning Tide") || checked("Paper Boats"));

        // list mode, the last visible row alone
        select.findViewById(R.id.select_change_display_mode).performClick();
        Host.idle();
        tap("Quiet Roads");
        longPress("Quiet Roads");
        // With only the pressed track selected, the drag area holds a single view.
        assertEquals(1, ((ViewGroup) select.findViewById(R.id.select_drag_area)).getChildCount());
        dropOn(2);
        assertEquals(Arrays.asList("0:Quiet Roads"), column(2));
    }

    @Test
    public void tracksDroppedOnAPlaylistAddedWhileAlbumsAreShownShowTheirAlbums() throws Exception {
        // The album display switch is turned on before a playlist named Road is added through the
        // first column's menu. The track dropped later shows its album view.
        main = Host.startMain().get();
        ((Switch) SettingsTest.openSettings(main).findViewById(R.id.settings_display_album_switch)).toggle();
        ((ViewGroup) main.findViewById(R.id.playList_title_container)).getChildAt(0).performClick();
        Host.idle(1000);
        main.findViewById(R.id.playList_menu_add).performClick();
        Host.idle(1000);
        MainMenuTest.confirm("Road");
        open();
        dismissTip();
        tap("Paper Boats");
        longPress("Paper Boats");
        dropOn(1);
        View track = mainColumn(1).getChildAt(0);
        assertEquals(Arrays.asList("Paper Boats"), Host.texts(track));
        assertEquals(View.VISIBLE, track.findViewById(R.id.music_list_item_album).getVisibility());
    }

    @Test
    public void dropOnThePlayingPlaylistSkipsDuplicatesAndFeedsPanelAndPlayer() throws Exception {
        // Tracks 1 and 2, Morning Tide and Paper Boats, go into the first playlist, and Paper
        // Boats, row 1, is then played.
        seed(0, 1, 2);
        main = Host.startMain().get();
        mainColumn(0).findViewHolderForAdapterPosition(1).itemView.performClick();
        waitMs(1000);
        assertEquals("Paper Boats", main.musicPlayer.getTitle());
        open();
        dismissTip();
        tap("Morning Tide");
        tap("Paper Boats");
        tap("Quiet Roads");
        longPress("Quiet Roads");
        // Morning Tide and Paper Boats are already in the playlist, so only Quiet Roads is
        // appended, at position 2.
        dropOn(0);

        assertEquals(Arrays.asList("0:Morning Tide", "1:Paper Boats", "2:Quiet Roads"), column(0));
        controller.pause().stop().destroy();
        Host.idle();
        assertEquals(3, mainColumn(0).getAdapter().getItemCount());
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.music_panel_record_pager)).getAdapter().getItemCount());
        // Running the looper past the current track's duration ends Paper Boats, and the player
        // moves on to Quiet Roads. This shows the drop reached the player's queue as well as the
        // database.
        ShadowLooper.idleMainLooper(main.musicPlayer.getDuration() + 1, TimeUnit.MILLISECONDS);
        waitMs(1000);
        assertEquals("Quiet Roads", main.musicPlayer.getTitle());
        assertEquals("Quiet Roads", ((TextView) main.findViewById(R.id.music_panel_title)).getText().toString());
    }

    @Test
    public void ignoreSmallFilesOffListsEveryMusicTrack() throws Exception {
        // With small files no longer ignored, two more tracks appear, making six.
        PrefsHelper.putBoolean(app, "isIgnoreFile", false);
        open();
        assertEquals(Arrays.asList("Copper Sky", "Harbour Interlude", "Last Train", "Morning Tide", "Paper Boats", "Quiet Roads"),
                Host.texts(list()));
    }

    @Test
    public void releaseBelowTheCancelLineOrBackAddsNothing() throws Exception {
        open();
        dismissTip();
        tap("Morning Tide");
        longPress("Morning Tide");
        // Five pixels above the bottom of the window lies below the cancel line, so releasing
        // there adds nothing and keeps the selection.
        int bottom = select.getWindow().getDecorView().getHeight() - 5;
        touch(MotionEvent.ACTION_MOVE, 10, bottom);
        touch(MotionEvent.ACTION_UP, 10, bottom);
        waitMs(2000);
        assertEquals(0, ((ViewGroup) select.findViewById(R.id.select_drag_area)).getChildCount());
        assertTrue(checked("Morning Tide"));
        // Back during a held long press also cancels the drag without adding anything or clearing
        // the selection.
        longPress("Morning Tide");
        back();
        assertEquals(0, ((ViewGroup) select.findViewById(R.id.select_drag_area)).getChildCount());
        assertTrue(checked("Morning Tide"));
        // Every stored playlist is still empty.
        for (int i = 0; i < playlists.size(); i++) assertEquals(0, column(i).size());
    }
}
