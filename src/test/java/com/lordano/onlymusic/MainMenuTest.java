/*
 * Checks the main screen's column menu against the database. Each test picks a column by tapping
 * its title, taps a menu entry, answers the dialog, and compares the shown titles with the stored
 * positions and names. restart mimics a new process, so a test can confirm that a change survives.
 * stored reads through a session without an identity scope, so it sees the rows as written rather
 * than entities the app's session still holds.
 */
package com.lordano.onlymusic;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lordano.onlymusic.dao.recordlist.PlaylistManager;
import com.lordano.onlymusic.dao.recordlist.dao.RecordListDaoSession;
import com.lordano.onlymusic.dao.recordlist.model.Playlist;
import com.lordano.onlymusic.dao.recordlist.model.Record;
import com.lordano.onlymusic.module.settings.view.PlaylistActivity;

import de.greenrobot.dao.identityscope.IdentityScopeType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

/** The column menu of the main screen: rename, add, delete, manage. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    OnlyMusicActivity main;

    @Before
    public void setUp() throws Exception {
        main = restart();
    }

    /** A new process: Host.install(), then the main screen. */
    static OnlyMusicActivity restart() throws Exception {
        Host.install();
        return Host.startMain().get();
    }

    /**
     * Host.texts skips empty and hidden TextViews, so a blank title never appears in this list.
     */
    private List<String> titles() {
        return Host.texts(main.findViewById(R.id.playList_title_container));
    }

    /** Names and positions of the playlists in the database (not the session's cached rows). */
    static List<String> stored() {
        List<String> out = new ArrayList<>();
        // Each entry reads "position:name", for example "1:Road" after the playlist at position 1
        // is renamed.
        for (Playlist p : fresh().getPlaylistDao().queryRaw("order by position")) {
            out.add(p.getPosition() + ":" + p.getPlaylistName());
        }
        return out;
    }

    static RecordListDaoSession fresh() {
        // IdentityScopeType.None builds new entities from the rows on each load, so a value cached
        // by the app's session cannot hide what is stored.
        return (RecordListDaoSession) PlaylistManager.getPlaylistDaoMaster().newSession(IdentityScopeType.None);
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        // Host.idle(1000) runs a hundred 10 ms steps with frames paused, so the work the click
        // posted falls due before the next check.
        Host.idle(1000);
    }

    private void tapTitle(int column) {
        ((ViewGroup) main.findViewById(R.id.playList_title_container)).getChildAt(column).performClick();
        Host.idle(1000);
    }

    static void confirm(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A null text leaves the edit field as the dialog opened it, so the positive button
        // submits it unchanged.
        if (text != null) ((EditText) dialog.findViewById(R.id.dialog_editText)).setText(text);
        dialog.findViewById(com.rey.material.app.Dialog.ACTION_POSITIVE).performClick();
        Host.idle();
    }

    @Test
    public void renameKeepsBlankOrSameNameAndStoresNewName() {
        // Column 1 holds the playlist at position 1. A blank name and an untouched field both
        // leave the four stored rows as they were; only "Road" replaces the name.
        tapTitle(1);
        tap(R.id.playList_menu_edit);
        confirm("  ");
        tap(R.id.playList_menu_edit);
        confirm(null);
        assertEquals(Arrays.asList("0:我喜欢", "1:我的最爱", "2:流行", "3:经典"), stored());
        tap(R.id.playList_menu_edit);
        confirm("Road");
        assertEquals(Arrays.asList("我喜欢", "Road", "流行"), titles());
        assertEquals(Arrays.asList("0:我喜欢", "1:Road", "2:流行", "3:经典"), stored());
    }

    @Test
    public void addPutsNewPlaylistAfterSelectedAndRefusesEmptyName() throws Exception {
        // Adding from column 0 inserts at position 1 and moves every later playlist up by one. A
        // name of one space is refused, which leaves four rows.
        tapTitle(0);
        tap(R.id.playList_menu_add);
        confirm(" ");
        assertEquals(4, stored().size());
        tap(R.id.playList_menu_add);
        confirm("Road");
        assertEquals(Arrays.asList("我喜欢", "Road", "我的最爱"), titles());
        assertEquals(Arrays.asList("0:我喜欢", "1:Road", "2:我的最爱", "3:流行", "4:经典"), stored());
        main = restart();
        assertEquals(Arrays.asList("我喜欢", "Road", "我的最爱"), titles());
    }

    @Test
    public void deleteRefusesDefaultAndRemovesPlaylistWithTracksForGood() throws Exception {
        // A record in the playlist at position 1 gives the delete something to remove. The restart
        // makes the columns load it, and it is then the only text in the strip.
        Playlist mine = PlaylistManager.getPlaylistDaoSession().getPlaylistDao().queryRaw("where position = ?", "1").get(0);
        Record record = new Record();
        record.setRecordName(Host.tracks.get(0)[0]);
        record.setFilePath(Host.tracks.get(0)[1]);
        record.setPlaylistId(mine.getId());
        record.setPosition(0);
        PlaylistManager.getPlaylistDaoSession().getRecordDao().insert(record);
        main = restart();
        assertEquals(Arrays.asList(record.getRecordName()), Host.texts(main.findViewById(R.id.playList)));
        tapTitle(0);
        ShadowDialog.reset();
        // Column 0 holds the default playlist, so the delete is refused with a toast and opens no
        // dialog; ShadowDialog.reset lets the null check detect that.
        tap(R.id.playList_menu_delete);
        assertEquals(main.getString(R.string.tips_playlist_delete_fail_tips), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        tapTitle(0);
        tapTitle(1);
        tap(R.id.playList_menu_delete);
        // The negative button cancels and leaves four rows. The confirmed delete then drops the
        // playlist and its record, and renumbers the rest 0 to 2.
        ShadowDialog.getLatestDialog().findViewById(com.rey.material.app.Dialog.ACTION_NEGATIVE).performClick();
        assertEquals(4, stored().size());
        tap(R.id.playList_menu_delete);
        confirm(null);
        assertEquals(Arrays.asList("我喜欢", "流行", "经典"), titles());
        assertEquals(0, Host.texts(main.findViewById(R.id.playList)).size());
        assertEquals(Arrays.asList("0:我喜欢", "1:流行", "2:经典"), stored());
        assertEquals(0, fresh().getRecordDao().loadAll().size());
        main = restart();
        assertEquals(Arrays.asList("我喜欢", "流行", "经典"), titles());
    }

    @Test
    public void aBlankColumnTitleAddsButNeitherRenamesNorDeletes() throws Exception {
        // Keeps only positions 0 and 1, so the title strip's third title is blank.
        PlaylistManager.getPlaylistDaoSession().getPlaylistDao().deleteInTx(
                PlaylistManager.getPlaylistDaoSession().getPlaylistDao().queryRaw("where position > ?", "1"));
        main = restart();
        assertEquals(Arrays.asList("我喜欢", "我的最爱"), titles());
        // On the blank third title, edit and delete open no dialog, while add stores the new
        // playlist at position 0, ahead of the other two.
        tapTitle(2);
        ShadowDialog.reset();
        tap(R.id.playList_menu_edit);
        tap(R.id.playList_menu_delete);
        assertNull(ShadowDialog.getLatestDialog());
        tap(R.id.playList_menu_add);
        confirm("Road");
        assertEquals(Arrays.asList("0:Road", "1:我喜欢", "2:我的最爱"), stored());
    }

    @Test
    public void aMainScreenOpenedAgainAsksForADeleteInItsOwnWindow() throws Exception {
        // The first screen opens a delete dialog, cancels it and is destroyed. The second screen's
        // delete must open a new dialog, and confirming it removes position 1.
        Host.install();
        ActivityController<OnlyMusicActivity> first = Host.startMain();
        main = first.get();
        tapTitle(1);
        tap(R.id.playList_menu_delete);
        Dialog old = ShadowDialog.getLatestDialog();
        old.findViewById(com.rey.material.app.Dialog.ACTION_NEGATIVE).performClick();
        first.pause().stop().destroy();
        main = Host.startMain().get();
        tapTitle(1);
        tap(R.id.playList_menu_delete);
        assertNotSame(old, ShadowDialog.getLatestDialog());
        confirm(null);
        assertEquals(Arrays.asList("0:我喜欢", "1:流行", "2:经典"), stored());
    }

    @Test
    public void afterADeleteOnTheFirstPageSwipedColumnsRestOnAColumnEdge() throws Exception {
        // Three more playlists make seven in all, so six remain after the delete.
        for (int i = 4; i < 7; i++) {
            PlaylistManager.getPlaylistDaoSession().getPlaylistDao().insert(new Playlist(null, "list " + i, i, false, new Date()));
        }
        main = restart();
        tapTitle(1);
        tap(R.id.playList_menu_delete);
        confirm(null);
        RecyclerView columns = (RecyclerView) main.findViewById(R.id.playList);
        // Scrolls four thirds of a column, for example 400 px for 300 px columns, which ends
        // between two edges unless the strip settles on one.
        columns.smoothScrollBy(columns.getChildAt(0).getWidth() * 4 / 3, 0);
        Host.idle(1000);
        MainScreenTest.assertColumnsAtRest(main);
    }

    @Test
    public void managerOpensFromMenu() {
        tapTitle(2);
        tap(R.id.playList_menu_manager);
        assertEquals(PlaylistActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }
}
