/*
 * Stores the application context in a static field, then initializes the playlist, push message
 * and poetry stores in that order, passing this application to each.
 */
package com.lordano.onlymusic.base;

import android.app.Application;
import android.content.Context;

import com.lordano.onlymusic.dao.poetrybook.PoetryDbProvider;
import com.lordano.onlymusic.dao.pushmessage.PushMessageManager;
import com.lordano.onlymusic.dao.recordlist.PlaylistManager;

public class BaseApplication extends Application {

    /**
     * The application context, set in onCreate.
     */
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init calls, so appContext is already set when each of them runs.
        appContext = getApplicationContext();
        PlaylistManager.init(this);
        PushMessageManager.init(this);
        PoetryDbProvider.init(this);
    }
}
