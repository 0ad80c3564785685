/*
 * Exercises the main screen with three tracks stored in the first playlist: the playlist columns
 * scroll and settle, a tapped track plays in the music panel, and the panel's record pager follows
 * the player. setUp seeds the records after Host.install and before any screen starts. start keeps
 * the activity's controller so a test can destroy the activity to mimic a rotation or, through
 * restart, a new process. Waits run the simulated clock so scrolls and media callbacks fall due.
 */
package com.lordano.onlymusic;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordano.onlymusic.dao.poetrybook.PoetryDbProvider;
import com.lordano.onlymusic.dao.poetrybook.model.Poetry;
import com.lordano.onlymusic.dao.recordlist.PlaylistManager;
import com.lordano.onlymusic.dao.recordlist.model.Playlist;
import com.lordano.onlymusic.dao.recordlist.model.Record;
import com.lordano.onlymusic.module.settings.view.PoetryActivity;
import com.lordano.onlymusic.util.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    Application app;
    /**
     * Read once in setUp and ordered by position; entry 0 is the default playlist, and its id is
     * listId.
     */
    List<Playlist> playlists;
    long listId;
    ActivityController<OnlyMusicActivity> controller;
    OnlyMusicActivity main;

    @Before
    public void setUp() throws Exception {
        Host.install();
        app = RuntimeEnvironment.getApplication();
        playlists = PlaylistManager.getPlaylistDaoSession().getPlaylistDao().queryRaw(" order by position");
        listId = playlists.get(0).getId();
        // Stores three records at positions 0 to 2 from the first three library tracks, so each
        // track index is also that track's row in the first column.
        for (int i = 0; i < 3; i++) {
            Record r = new Record();
            r.setRecordName(Host.tracks.get(i)[0]);
            r.setFilePath(Host.tracks.get(i)[1]);
            r.setPlaylistId(listId);
            r.setPosition(i);
            PlaylistManager.getPlaylistDaoSession().getRecordDao().insert(r);
        }
    }

    private void start() {
        controller = Host.startMain();
        main = controller.get();
    }

    private String title(int track) {
        return Host.tracks.get(track)[0];
    }

    private String panelTitle() {
        return ((TextView) main.findViewById(R.id.music_panel_title)).getText().toString();
    }

    private RecyclerView pager() {
        return (RecyclerView) main.findViewById(R.id.music_panel_record_pager);
    }

    private void tapTrack(int index) {
        RecyclerView columns = (RecyclerView) main.findViewById(R.id.playList);
        // Column 0 is the first playlist. Clicking the item at index in its inner list picks the
        // track, and settle lets playback and the pager catch up.
        RecyclerView column = (RecyclerView) columns.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_music_list);
        column.findViewHolderForAdapterPosition(index).itemView.performClick();
        settle();
    }

    private void settle() {
        Host.idle(1000);
    }

    /** The columns rest on a column edge or at the strip's end, and the titles name the columns on screen. */
    static void assertColumnsAtRest(OnlyMusicActivity main) {
        RecyclerView columns = (RecyclerView) main.findViewById(R.id.playList);
        assertEquals(RecyclerView.SCROLL_STATE_IDLE, columns.getScrollState());
        // The columns count as at rest when the offset is a whole number of column widths or the
        // strip cannot scroll further right; with 360 px columns, an offset of 720 passes and 700
        // fails unless the strip is at its end.
        int offset = columns.computeHorizontalScrollOffset();
        assertTrue(offset % columns.getChildAt(0).getWidth() == 0 || !columns.canScrollHorizontally(1));
        List<String> titles = Host.texts(main.findViewById(R.id.playList_title_container));
        // The titles must name the stored playlists from the first fully visible column on: with
        // first at 2, title 0 must match stored entry 2.
        int first = ((LinearLayoutManager) columns.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        List<Playlist> stored = PlaylistManager.getPlaylistDaoSession().getPlaylistDao().queryRaw(" order by position");
        for (int i = 0; i < titles.size(); i++) {
            assertEquals(stored.get(first + i).getPlaylistName(), titles.get(i));
        }
    }

    /** The pager rests with the record of the track centred (within 2 px: the pager's width may be odd). */
    private void assertCentred(int track) {
        assertEquals(RecyclerView.SCROLL_STATE_IDLE, pager().getScrollState());
        // The pager's adapter has one item before the records (three tracks give five items), so
        // track t sits at adapter position t + 1.
        View record = pager().findViewHolderForAdapterPosition(track + 1).itemView;
        assertEquals(pager().getWidth() / 2f, (record.getLeft() + record.getRight()) / 2f, 2);
    }

    @Test
    public void swipedColumnsComeToRestAtTheEnd() throws Exception {
        start();
        RecyclerView columns = (RecyclerView) main.findViewById(R.id.playList);
        columns.smoothScrollBy(1000, 0);
        settle();
        assertFalse(columns.canScrollHorizontally(1));
        assertColumnsAtRest(main);
    }

    @Test
    public void landscapePlaysATappedTrackCentredAndRotationKeepsIt() throws Exception {
        start();
        tapTrack(1);
        // a rotation: the activity is destroyed and started again in landscape
        controller.pause().stop().destroy();
        // The qualifiers change before the new activity starts, so it is built with landscape
        // resources; three simulated seconds then let the restored pager and columns settle.
        RuntimeEnvironment.setQualifiers("+land");
        start();
        Host.idle(3000);
        assertEquals(title(1), main.musicPlayer.getTitle());
        assertTrue(main.musicPlayer.isPlaying());
        assertEquals(title(1), panelTitle());
        assertCentred(1);
        assertColumnsAtRest(main);
        tapTrack(2);
        assertEquals(title(2), main.musicPlayer.getTitle());
        assertCentred(2);
    }

    private int playIcon() {
        // The shadow reports the resource the drawable was created from, which tells the play and
        // pause icons apart.
        return shadowOf(((ImageView) main.findViewById(R.id.record_tips_play)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void firstStartShowsDefaultPlaylistsPanelAndSavedTheme() throws Exception {
        // The theme colours are saved before start so the screen can read them while it is built.
        PrefsHelper.putInt(app, "themeBackgroundColor", 0xFF336699);
        PrefsHelper.putInt(app, "themeTitleTextColor", 0xFF112233);
        PrefsHelper.putInt(app, "themeBodyTextColor", 0xFF445566);
        start();
        // Four playlists are stored, but the strip holds only three titles.
        assertEquals(4, playlists.size());
        ViewGroup titles = (ViewGroup) main.findViewById(R.id.playList_title_container);
        for (int i = 0; i < titles.getChildCount(); i++) {
            TextView t = (TextView) titles.getChildAt(i);
            assertEquals(playlists.get(i).getPlaylistName(), t.getText().toString());
            assertEquals(0xFF112233, t.getCurrentTextColor());
        }
        assertEquals(3, titles.getChildCount());
        assertEquals(app.getString(R.string.default_box_like), playlists.get(0).getPlaylistName());
        assertTrue(main.musicPanelFragment.isAdded());
        // The activity's player must be the same binder that Host registered for the service.
        assertTrue(main.musicPlayer == Host.service.onBind(new Intent()));
        assertEquals(0xFF336699, ((ColorDrawable) main.findViewById(R.id.activity_only_music).getBackground()).getColor());
        assertEquals(0xFF445566, ((TextView) main.findViewById(R.id.music_panel_title)).getCurrentTextColor());
    }

    @Test
    public void tappingATrackPlaysItInThePanel() throws Exception {
        start();
        tapTrack(1);
        assertEquals(title(1), panelTitle());
        // getSongId reports the id of the playlist that holds the tapped track.
        assertEquals(listId, main.musicPlayer.getSongId());
        assertEquals(title(1), main.musicPlayer.getTitle());
        assertTrue(main.musicPlayer.isPlaying());
        assertEquals(5, pager().getAdapter().getItemCount());
        tapTrack(0);
        assertEquals(title(0), panelTitle());
        assertEquals(title(0), main.musicPlayer.getTitle());
        assertTrue(main.musicPlayer.isPlaying());
    }

    @Test
    public void tappingTheRecordPausesAndResumes() throws Exception {
        start();
        tapTrack(0);
        View record = pager().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_record_pager_record);
        record.performClick();
        assertFalse(main.musicPlayer.isPlaying());
        assertEquals(R.mipmap.icon_play_arrow_white, playIcon());
        record.performClick();
        assertTrue(main.musicPlayer.isPlaying());
        assertEquals(R.mipmap.icon_pause_white, playIcon());
    }

    @Test
    public void scrollingThePagerPlaysTheRecordItSettlesOn() throws Exception {
        start();
        tapTrack(0);
        // A 200 px scroll toward negative x, starting from track 0, settles on track 1's record,
        // and the panel and the player follow it.
        pager().smoothScrollBy(-200, 0);
        settle();
        assertEquals(title(1), panelTitle());
        assertEquals(title(1), main.musicPlayer.getTitle());
        assertTrue(main.musicPlayer.isPlaying());
    }

    private void tapMode(int mode) {
        ViewGroup switchView = (ViewGroup) main.findViewById(R.id.music_panel_threeStatusSwitch);
        ((ViewGroup) switchView.getChildAt(0)).getChildAt(mode).performClick();
        settle();
    }

    private void complete() throws Exception {
        // Runs the clock one millisecond past the track's duration, which comes from the media
        // info Host registered, so the player completes; settle then runs whatever the completion
        // set off.
        Host.idle(main.musicPlayer.getDuration() + 1);
        settle();
    }

    @Test
    public void playModeDecidesTheTrackAfterCompletion() throws Exception {
        start();
        tapTrack(1);
        // Mode 0 replays track 1 after completion; mode 1 moves on to track 2, and the panel title
        // follows.
        tapMode(0);
        assertEquals(0, main.musicPlayer.getPlayMode());
        complete();
        assertEquals(title(1), main.musicPlayer.getTitle());
        assertTrue(main.musicPlayer.isPlaying());
        tapMode(1);
        assertEquals(1, main.musicPlayer.getPlayMode());
        complete();
        assertEquals(title(2), main.musicPlayer.getTitle());
        assertEquals(title(2), panelTitle());
        assertTrue(main.musicPlayer.isPlaying());
    }

    private void restart() throws Exception {
        // Tears the activity down and settles before Host.install clears the statics. Host.install
        // does not touch preferences, so what the first run saved carries over to the new screen.
        controller.pause().stop().destroy();
        settle();
        Host.install();
        start();
    }

    @Test
    public void restartReopensTheLastPlaylistRecordAndMode() throws Exception {
        start();
        tapTrack(1);
        tapMode(2);
        restart();
        assertEquals(listId, main.musicPlayer.getSongId());
        assertEquals(title(1), main.musicPlayer.getTitle());
        assertEquals(title(1), panelTitle());
        assertEquals(2, main.musicPlayer.getPlayMode());
    }

    @Test
    public void restartDropsASavedRecordThatIsGone() throws Exception {
        start();
        tapTrack(1);
        // Removes every record before the restart, so the saved position points at nothing. The
        // screen then starts with song id -1, a blank title, and both saved keys removed.
        PlaylistManager.getPlaylistDaoSession().getRecordDao().deleteAll();
        restart();
        assertEquals(-1, main.musicPlayer.getSongId());
        assertEquals("", panelTitle());
        assertFalse(PrefsHelper.getPrefs(app).contains("prePlaylistId"));
        assertFalse(PrefsHelper.getPrefs(app).contains("prePlayRecordPosition"));
    }

    @Test
    public void poetryCardShowsForItsTriggerSongAndOpensThePoem() throws Exception {
        // The poem names track 1's title as its trigger, so its card is hidden for track 0 and
        // shown for track 1; clicking the card starts the poetry activity with the poem in its
        // extra.
        Poetry poetry = new Poetry(null, 1L, false, "Tide Poem", "poetry500.smallart", title(1));
        PoetryDbProvider.getDaoSession().getPoetryDao().insert(poetry);
        start();
        tapTrack(0);
        View card = main.findViewById(R.id.smallart_card);
        assertEquals(View.GONE, card.getVisibility());
        tapTrack(1);
        assertEquals(View.VISIBLE, card.getVisibility());
        card.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PoetryActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("poetry").contains("Tide Poem"));
    }
}
