/*
 * Checks rules behind the column menu and the playlist manager, with four stored playlists. It
 * covers which three playlists appear as main screen columns for a requested page. It also checks
 * that deleting the last playlist leaves the other three with their positions, and that the
 * manager reports no change before a removal but does after one.
 */
package com.lordano.onlymusic;

import com.lordano.onlymusic.dao.recordlist.PlaylistManager;
import com.lordano.onlymusic.dao.recordlist.model.Playlist;
import com.lordano.onlymusic.module.main.presenter.RecordListController;
import com.lordano.onlymusic.module.main.presenter.RecordListPresenter;
import com.lordano.onlymusic.module.main.view.MusicListFragment;
import com.lordano.onlymusic.module.settings.presenter.PlaylistPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Rules under the column menu and the playlist manager. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistRulesTest {

    @Test
    public void columnWindowShiftsBackAndClampsToThePlaylists() throws Exception {
        OnlyMusicActivity main = MainMenuTest.restart();
        // The fragment's model field holds the controller that pages the columns; it is cast so
        // loadRecordPage can be called directly.
        RecordListController controller = (RecordListController) MusicListFragment.getInstance().model;
        // This request shows the last three playlists, positions 1 to 3, and the next one the
        // first three, positions 0 to 2. In both cases the window stays within the four playlists.
        controller.loadRecordPage(3, 3);
        assertEquals(Arrays.asList("我的最爱", "流行", "经典"), Host.texts(main.findViewById(R.id.playList_title_container)));
        controller.loadRecordPage(1, 5);
        assertEquals(Arrays.asList("我喜欢", "我的最爱", "流行"), Host.texts(main.findViewById(R.id.playList_title_container)));
    }

    @Test
    public void deletingTheLastPlaylistKeepsTheOthers() throws Exception {
        Host.install();
        List<Playlist> all = PlaylistManager.getPlaylistDaoSession().getPlaylistDao().queryRaw("order by position");
        // A null view is enough, so deletion works with no view attached. The remaining playlists
        // keep positions 0 to 2, and the shared static list drops to three.
        new RecordListPresenter(null).deletePlaylist(all.get(3));
        assertEquals(Arrays.asList("0:我喜欢", "1:我的最爱", "2:流行"), MainMenuTest.stored());
        assertEquals(3, RecordListPresenter.playlists.size());
    }

    @Test
    public void managerReportsChangeOnlyAfterReorderOrRemoval() throws Exception {
        Host.install();
        PlaylistPresenter presenter = new PlaylistPresenter(null);
        List playlists = presenter.getPlaylists();
        assertFalse(presenter.isChanged());
        // The list object returned by getPlaylists is itself edited before deletePlaylist is
        // called.
        presenter.deletePlaylist((Playlist) playlists.remove(3));
        assertTrue(presenter.isChanged());
    }
}
