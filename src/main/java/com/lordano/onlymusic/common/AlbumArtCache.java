package com.lordano.onlymusic.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Process;

import com.baidu.android.pushservice.PushManager;
import com.lordano.onlymusic.base.BaseApplication;
import com.lordano.onlymusic.util.DisplayUtils;
import com.lordano.onlymusic.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AlbumArtCache {
    /**
     * The saved preferences, where each push tag set is kept as a true flag under its own name
     * (see BaiduPushReceiver.onSetTags). Null until getPrefsCache loads it.
     */
    public static Map<String, ?> prefsCache;

    /**
     * Ends the process, as the app's other failure paths do, when it does not run under its own
     * package name.
     */
    public static void checkTamper() {
        if (!"com.lordano.onlymusic".equals(BaseApplication.appContext.getPackageName())) {
            Process.killProcess(Process.myPid());
        }
    }

    public static void requestAudioFocus(AudioManager.OnAudioFocusChangeListener listener) {
        ((AudioManager) BaseApplication.appContext.getSystemService(Context.AUDIO_SERVICE))
                .requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    public static void abandonAudioFocus(AudioManager.OnAudioFocusChangeListener listener) {
        ((AudioManager) BaseApplication.appContext.getSystemService(Context.AUDIO_SERVICE))
                .abandonAudioFocus(listener);
    }

    public static Map<String, ?> getPrefsCache(Context context) {
        if (prefsCache == null) prefsCache = PrefsHelper.getPrefs(context).getAll();
        return prefsCache;
    }

    /**
     * Sets the push tag unless it is saved already; onSetTags saves it once the push service
     * confirms.
     */
    public static void addPushTag(Context context, String tag) {
        if (!getPrefsCache(context).containsKey(tag)) {
            List<String> tags = new ArrayList<>();
            tags.add(tag);
            PushManager.setTags(context, tags);
        }
    }

    /**
     * Opens the QQ group-join link for the key; true when an app took it.
     */
    public static boolean openQqAgent(Context context, String key) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url="
                + "http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Columns of the select-music track, as set in the settings ("playListTrack"). The track is
     * padded up to this count, so the item count does not change it.
     */
    public static int getGridSize(Context context, int itemCount) {
        return PrefsHelper.getInt(context, "playListTrack", 3);
    }

    /**
     * Width of one item when columnCount items fill the screen width.
     */
    public static int getScaledSize(Context context, int columnCount) {
        return DisplayUtils.getScreenWidth(context) / columnCount;
    }
}
