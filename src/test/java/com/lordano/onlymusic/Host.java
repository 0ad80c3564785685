package com.lordano.onlymusic;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordano.onlymusic.service.MusicPlayerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mediastore.MediaStoreProvider;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the Android host for the start and the tests: the MediaStore stand-in over the library in
 * stubs/music, media info for its tracks, and the real MusicPlayerService whose binder answers the
 * bind intent. The app's process-wide statics are cleared first, as a new process would have them.
 */
public class Host {

    public static MusicPlayerService service;

    /** Title and file of each track in the stand-in library, in file order. */
    public static final List<String[]> tracks = new ArrayList<>();

    public static void install() throws Exception {
        clearStatics();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        tracks.clear();
        BufferedReader in = new BufferedReader(new FileReader(MediaStoreProvider.LIBRARY));
        in.readLine();
        for (String line; (line = in.readLine()) != null; ) {
            String[] f = line.split(",", -1);
            tracks.add(new String[]{f[1], f[6]});
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f[6]),
                    new ShadowMediaPlayer.MediaInfo(Integer.parseInt(f[7]), 0));
        }
        in.close();
        service = Robolectric.buildService(MusicPlayerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MusicPlayerService.class), service.onBind(new Intent()));
    }

    public static ActivityController<OnlyMusicActivity> startMain() {
        ActivityController<OnlyMusicActivity> main = Robolectric.buildActivity(OnlyMusicActivity.class).setup();
        idle();
        return main;
    }

    public static void idle() {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Moves the clock on by ms in steps of 10 ms, running the main looper's tasks as they fall
     * due. The Choreographer is paused meanwhile, so each frame waits for the clock: a scroll that
     * never comes to rest is left for a check to see instead of hanging the test.
     */
    public static void idle(long ms) {
        ShadowChoreographer.setPaused(true);
        try {
            for (long t = 0; t < ms; t += 10) {
                ShadowLooper.idleMainLooper(Math.min(10, ms - t), TimeUnit.MILLISECONDS);
            }
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }

    /** The texts of the shown TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void clearStatics() throws Exception {
        set("com.lordano.onlymusic.dao.recordlist.PlaylistManager", null, "playlistDaoMaster", "playlistDaoSession");
        set("com.lordano.onlymusic.dao.pushmessage.PushMessageManager", null, "daoMaster", "daoSession");
        set("com.lordano.onlymusic.dao.poetrybook.PoetryDbProvider", null, "daoMaster", "daoSession");
        set("com.lordano.onlymusic.module.main.view.MusicPanelFragment", null, "sInstance");
        set("com.lordano.onlymusic.module.main.view.MusicListFragment", null, "instance");
        set("com.lordano.onlymusic.common.ModuleHolder", null, "currentTheme");
        set("com.lordano.onlymusic.common.AppTags", null, "appVersionTag");
        set("com.lordano.onlymusic.common.AlbumArtCache", null, "prefsCache");
        set("de.greenrobot.event.EventBus", null, "defaultInstance");
        set("butterknife.internal.DebouncingOnClickListener", true, "enabled");
    }

    /** Sets the named static fields to value. */
    private static void set(String className, Object value, String... names) throws Exception {
        for (String name : names) {
            Field f = Class.forName(className).getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        }
    }
}
