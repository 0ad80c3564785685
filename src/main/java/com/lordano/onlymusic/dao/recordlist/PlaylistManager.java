/*
 * Lazily opens the playlist database and keeps one master and one session in static fields. init
 * stores the application context and file name. On first use, getPlaylistDaoSession builds the
 * master through getPlaylistDaoMaster and opens a session. If the Playlist table is empty, it
 * seeds four playlists at positions 0 to 3, and only the first is flagged default. Later calls
 * return the cached session without checking again.
 */
package com.lordano.onlymusic.dao.recordlist;

import android.content.Context;
import android.content.res.Resources;

import com.lordano.onlymusic.R;
import com.lordano.onlymusic.base.BaseApplication;
import com.lordano.onlymusic.dao.recordlist.dao.RecordListDaoMaster;
import com.lordano.onlymusic.dao.recordlist.dao.RecordListDaoSession;
import com.lordano.onlymusic.dao.recordlist.dao.RecordListOpenHelper;
import com.lordano.onlymusic.dao.recordlist.dao.RecordListUpgradeHelper;
import com.lordano.onlymusic.dao.recordlist.model.Playlist;
import com.lordano.onlymusic.util.StorageUtil;

import java.io.File;
import java.sql.Date;
import java.util.List;

/**
 * 表单管理器
 */

public class PlaylistManager {

    private static String dbName;
    private static Context appContext;
    private static RecordListDaoMaster playlistDaoMaster;
    private static RecordListDaoSession playlistDaoSession;

    public static RecordListDaoMaster getPlaylistDaoMaster(){
        if(playlistDaoMaster == null){
            // A RecordListUpgradeHelper is assigned to this variable, so it must be a subtype of
            // RecordListOpenHelper.
            RecordListOpenHelper helper;
            if(StorageUtil.isStorageAvailable()){
                // Same path rule as push messages; with the default name the file is <storage
                // path>/<app name>/Music.Box.
                helper = new RecordListUpgradeHelper(appContext, StorageUtil.getStoragePath() + File.separator
                        + appContext.getResources().getString(R.string.app_name) + File.separator + dbName, null);
            }else{
                helper = new RecordListUpgradeHelper(appContext, dbName, null);
            }
            // Requires init first, since appContext is used when building the helper.
            playlistDaoMaster = new RecordListDaoMaster(helper.getWritableDatabase());
        }
        return playlistDaoMaster;
    }

    public static void init(Context context){
        init(context, "Music.Box");
    }

    /**
     * Throws for a null context before any static state is touched, so a failed call leaves
     * earlier settings intact.
     */
    public static void init(Context context, String dbName) {
        if (context == null) {
            throw new IllegalArgumentException("context can't be null");
        }
        appContext = context.getApplicationContext();
        PlaylistManager.dbName = dbName;
    }

    /**
     * 插入4个默认表单
     * @param recordListDaoSession
     */
    private static void insertDefaultPlaylists(RecordListDaoSession recordListDaoSession){
        // Strings come from BaseApplication.appContext, not the context stored by init, so that
        // field must already be set.
        Resources res = BaseApplication.appContext.getResources();
        Playlist likePlaylist = new Playlist();
        likePlaylist.setPlaylistName(res.getString(R.string.default_box_like));
        // Positions run 0 to 3 in insertion order, and this first playlist is the only one with
        // isDefault true.
        likePlaylist.setPosition(0);
        likePlaylist.setIsDefault(true);
        // This is java.sql.Date, a subclass of java.util.Date; PlaylistDao stores its full
        // millisecond value via getTime.
        likePlaylist.setCreateDate(new Date(System.currentTimeMillis()));
        // After insert, updateKeyAfterInsert writes the new row id back into likePlaylist.
        recordListDaoSession.getPlaylistDao().insert(likePlaylist);

        Playlist myLikePlaylist = new Playlist();
        myLikePlaylist.setPlaylistName(res.getString(R.string.default_box_my_like));
        myLikePlaylist.setPosition(1);
        myLikePlaylist.setIsDefault(false);
        myLikePlaylist.setCreateDate(new Date(System.currentTimeMillis()));
        recordListDaoSession.getPlaylistDao().insert(myLikePlaylist);

        Playlist popularPlaylist = new Playlist();
        popularPlaylist.setPlaylistName(res.getString(R.string.default_box_popular));
        popularPlaylist.setPosition(2);
        popularPlaylist.setIsDefault(false);
        popularPlaylist.setCreateDate(new Date(System.currentTimeMillis()));
        recordListDaoSession.getPlaylistDao().insert(popularPlaylist);

        Playlist classicPlaylist = new Playlist();
        classicPlaylist.setPlaylistName(res.getString(R.string.default_box_classic));
        classicPlaylist.setPosition(3);
        classicPlaylist.setIsDefault(false);
        classicPlaylist.setCreateDate(new Date(System.currentTimeMillis()));
        recordListDaoSession.getPlaylistDao().insert(classicPlaylist);
    }

    public static RecordListDaoSession getPlaylistDaoSession(){
        if(playlistDaoSession == null){
            if(playlistDaoMaster == null){
                playlistDaoMaster = getPlaylistDaoMaster();
            }
            playlistDaoSession = playlistDaoMaster.createSession();
            // 表单为空时插入默认表单
            boolean needDefaultPlaylist = false;
            // Every row is loaded only to test whether the table is empty.
            List<Playlist> currentPlaylistList = playlistDaoSession.getPlaylistDao().loadAll();
            // Treats a null result the same as an empty list.
            if(currentPlaylistList == null || currentPlaylistList.size() == 0){
                needDefaultPlaylist = true;
            }
            // Seeding runs only while the session is being created. If every playlist is later
            // deleted, the defaults come back only on the next process that creates the session.
            if(needDefaultPlaylist){
                insertDefaultPlaylists(playlistDaoSession);
            }
        }
        return playlistDaoSession;
    }
}
