/*
 * Reads facts about the app's own installed package from PackageManager: a channel meta-data
 * value, the version name and the version code. Each lookup catches NameNotFoundException and
 * returns null or 0 instead, so callers must handle those fallbacks.
 */
package com.lordano.onlymusic.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class PushChannelHelper {
    /**
     * The release channel named by the UMENG_CHANNEL meta-data of the application; null without it.
     */
    public static String getChannelId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data at all, which is why it is
            // checked. A bundle without UMENG_CHANNEL also gives null.
            return info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        try {
            // 0 is what a failed lookup returns, so it cannot be told apart from a real
            // versionCode of 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
