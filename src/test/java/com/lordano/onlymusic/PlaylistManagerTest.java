/*
 * Drives the playlist manager screen opened from the main screen's column menu. Its
 * ItemTouchHelper callback is called directly in place of real drag and swipe gestures. Each test
 * checks the manager's own list, then the stored playlist order, then the main screen's column
 * titles, which pick up the change once the manager is destroyed.
 */
package com.lordano.onlymusic;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.ViewGroup;

import com.lordano.onlymusic.module.settings.view.PlaylistActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The playlist manager opened from the main screen's column menu: drag to reorder, swipe to delete. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistManagerTest {
    OnlyMusicActivity main;
    ActivityController<PlaylistActivity> manager;
    RecyclerView list;
    ItemTouchHelper.Callback callback;

    @Before
    public void setUp() throws Exception {
        main = MainMenuTest.restart();
        ((ViewGroup) main.findViewById(R.id.playList_title_container)).getChildAt(0).performClick();
        // Lets a second of pending main looper work run, so the column menu is up before its
        // manager entry is clicked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.findViewById(R.id.playList_menu_manager).performClick();
        // Robolectric records a started activity but does not launch it, so the manager is built
        // from that intent by hand.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        manager = Robolectric.buildActivity(PlaylistActivity.class, intent).setup();
        Host.idle();
        list = (RecyclerView) manager.get().findViewById(R.id.playlist_list);
        // ItemTouchHelper attaches itself to the list as an item decoration and keeps its callback
        // private, so reflection reads mCallback from decoration 0. Adding another decoration
        // ahead of it, or a renamed field, breaks this lookup.
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        callback = (ItemTouchHelper.Callback) field.get(list.getItemDecorationAt(0));
    }

    /**
     * Only rows laid out on screen have a view holder; for any other position this returns null.
     */
    private RecyclerView.ViewHolder row(int position) {
        return list.findViewHolderForAdapterPosition(position);
    }

    private List<String> titles() {
        return Host.texts(main.findViewById(R.id.playList_title_container));
    }

    @Test
    public void dragReordersDatabaseAndMainScreenOnClose() {
        assertEquals(Arrays.asList("我喜欢", "我的最爱", "流行", "经典"), Host.texts(list));
        // Moving row 1 onto row 2 swaps the second and third playlists, and the stored positions
        // are rewritten as 0 to 3 in the new order.
        callback.onMove(list, row(1), row(2));
        Host.idle();
        assertEquals(Arrays.asList("我喜欢", "流行", "我的最爱", "经典"), Host.texts(list));
        assertEquals(Arrays.asList("0:我喜欢", "1:流行", "2:我的最爱", "3:经典"), MainMenuTest.stored());
        manager.pause().stop().destroy();
        Host.idle();
        // The main screen shows three of the four playlists as columns, now in the new order.
        assertEquals(Arrays.asList("我喜欢", "流行", "我的最爱"), titles());
    }

    @Test
    public void swipeRefusesDefaultAndDeletesOtherForGood() throws Exception {
        // Row 0 is the default playlist, so swiping it raises the failure toast and the row stays
        // in the list.
        callback.onSwiped(row(0), ItemTouchHelper.LEFT);
        Host.idle();
        assertEquals(manager.get().getString(R.string.tips_playlist_delete_fail_tips), ShadowToast.getTextOfLatestToast());
        callback.onSwiped(row(1), ItemTouchHelper.LEFT);
        Host.idle();
        assertEquals(Arrays.asList("我喜欢", "流行", "经典"), Host.texts(list));
        manager.pause().stop().destroy();
        Host.idle();
        assertEquals(Arrays.asList("我喜欢", "流行", "经典"), titles());
        // After a restart the stored positions run 0 to 2 with no gap where the deleted playlist
        // was.
        main = MainMenuTest.restart();
        assertEquals(Arrays.asList("0:我喜欢", "1:流行", "2:经典"), MainMenuTest.stored());
        assertEquals(Arrays.asList("我喜欢", "流行", "经典"), titles());
    }
}
