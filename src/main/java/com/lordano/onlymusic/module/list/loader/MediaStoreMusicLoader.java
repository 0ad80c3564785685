/*
 * Queries the device MediaStore for music tracks and hands the resulting cursor straight to its
 * CursorCallback target. A stored preference decides whether tracks of one minute or less are
 * filtered out. The query runs on whichever thread calls load, and the callback fires before load
 * returns.
 */
package com.lordano.onlymusic.module.list.loader;

import android.database.Cursor;
import android.provider.MediaStore;

import com.lordano.onlymusic.util.PrefsHelper;
import com.lordano.onlymusic.base.BaseApplication;
import com.lordano.onlymusic.base.BaseHolder;
import com.lordano.onlymusic.module.list.presenter.CursorCallback;

public class MediaStoreMusicLoader extends BaseHolder<CursorCallback, MusicLoader> implements MusicLoader {
    public MediaStoreMusicLoader(CursorCallback views) {
        super(views);
    }

    @Override
    public void load() {
        String selection;
        String[] selectionArgs;
        // Optionally skip tracks of one minute or less
        if (PrefsHelper.getBoolean(BaseApplication.appContext, "isIgnoreFile",true)){
            selection = "is_music = ? AND duration > ? ";
            // Binds is_music to 1 and duration to 60000; durations are in milliseconds, so a 59000
            // ms clip is dropped and a 61000 ms track is kept.
            selectionArgs = new String[]{Integer.toString(1), Integer.toString(60000)};
        }else{
            selection = "is_music = ? ";
            selectionArgs = new String[]{Integer.toString(1)};
        }
        // A null projection asks for every column; rows are ordered by title.
        // ContentResolver.query may return null, and that null is passed on unchanged.
        Cursor cursor = BaseApplication.appContext.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null,
                selection,
                selectionArgs,
                "title");
        // Delivers the cursor synchronously; the callback takes over the cursor, and this method
        // never closes it.
        target.onCursorLoaded(cursor);
    }
}
