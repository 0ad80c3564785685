package com.lordano.onlymusic.util;

import android.os.Environment;

import com.lordano.onlymusic.R;
import com.lordano.onlymusic.base.BaseApplication;

import java.io.File;

public class StorageUtil {
    public static boolean isStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The external storage path. The databases go to its <app_name> folder, which is made here so
     * it exists before they are opened.
     */
    public static String getStoragePath() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        new File(path, BaseApplication.appContext.getResources().getString(R.string.app_name)).mkdirs();
        return path;
    }
}
