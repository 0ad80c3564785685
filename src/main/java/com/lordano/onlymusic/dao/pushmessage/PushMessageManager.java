/*
 * Lazily opens the push message database and caches one master and one session in static fields.
 * init must run first to store the application context and the file name. getDaoSession then calls
 * getDaoMaster, which opens the database on first use. Later calls return the cached objects.
 */
package com.lordano.onlymusic.dao.pushmessage;

import android.content.Context;

import com.lordano.onlymusic.R;
import com.lordano.onlymusic.dao.pushmessage.dao.AbstractPushMessageOpenHelper;
import com.lordano.onlymusic.dao.pushmessage.dao.PushMessageDaoMaster;
import com.lordano.onlymusic.dao.pushmessage.dao.PushMessageDaoSession;
import com.lordano.onlymusic.dao.pushmessage.dao.PushMessageOpenHelper;
import com.lordano.onlymusic.util.StorageUtil;

import java.io.File;

/**
 * 推送消息manager
 */

public class PushMessageManager {

    private static String dbName;
    private static Context appContext;
    private static PushMessageDaoMaster daoMaster;
    private static PushMessageDaoSession daoSession;

    /**
     * Requires init to have run: appContext is dereferenced while the helper is built.
     */
    public static PushMessageDaoMaster getDaoMaster(){
        if(daoMaster == null){
            AbstractPushMessageOpenHelper helper;
            if(StorageUtil.isStorageAvailable()){
                // When storage is available the file goes in a folder named after the app; with
                // the default name the path is <storage path>/<app name>/PushMessage.Box.
                // Otherwise the bare name goes to the helper.
                helper = new PushMessageOpenHelper(appContext, StorageUtil.getStoragePath() + File.separator
                        + appContext.getResources().getString(R.string.app_name) + File.separator + dbName, null);
            }else{
                helper = new PushMessageOpenHelper(appContext, dbName, null);
            }
            // getWritableDatabase opens or creates the file, and onCreate runs when the file is
            // new.
            daoMaster = new PushMessageDaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    public static void init(Context context){
        init(context, "PushMessage.Box");
    }

    public static void init(Context context, String dbName) {
        if (context == null) {
            throw new IllegalArgumentException("context can't be null");
        }
        // The application context is stored, not the one passed in, because the static field
        // outlives any single component.
        appContext = context.getApplicationContext();
        // Only the name is stored. Changing it after getDaoMaster has run has no effect, because
        // the master is already cached.
        PushMessageManager.dbName = dbName;
    }

    public static PushMessageDaoSession getDaoSession(){
        if(daoSession == null){
            // Always true on the first call unless getDaoMaster was called directly before.
            if(daoMaster == null){
                daoMaster = getDaoMaster();
            }
            daoSession = daoMaster.newDaoSession();
        }
        return daoSession;
    }
}
