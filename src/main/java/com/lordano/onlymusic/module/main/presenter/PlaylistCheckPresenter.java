/*
 * Answers whether a playlist or a record exists, and loads playlists, on behalf of a MusicPanelTag
 * view. Playlist lookups go straight to the playlist DAO by primary key. Record lookups go through
 * the RecordQuery model's findRecord.
 */
package com.lordano.onlymusic.module.main.presenter;

import com.alibaba.fastjson.JSON;
import com.lordano.onlymusic.base.BaseModelHolder;
import com.lordano.onlymusic.dao.recordlist.PlaylistManager;
import com.lordano.onlymusic.dao.recordlist.model.Playlist;
import com.lordano.onlymusic.dao.recordlist.model.Record;
import com.lordano.onlymusic.module.main.model.RecordQuery;
import com.lordano.onlymusic.module.main.model.RecordQueryImpl;
import com.lordano.onlymusic.module.main.view.MusicPanelTag;
import com.lordano.onlymusic.util.Logger;

/**
 * 查询歌单和歌曲是否存在的presenter
 */

public class PlaylistCheckPresenter extends BaseModelHolder<MusicPanelTag,RecordQuery>
                                    implements PlaylistCheck,PlaylistQuery{


    public PlaylistCheckPresenter(MusicPanelTag source) {
        super(source);
    }

    @Override
    public RecordQuery createModel() {
        return new RecordQueryImpl(this);
    }

    @Override
    public boolean isPlaylistExist(Long playlistId) {
        // Looks up by primary key and logs the result as JSON before the null test.
        Playlist exist = PlaylistManager.getPlaylistDaoSession().getPlaylistDao().load(playlistId);
        Logger.log("checkPlaylistIsExist->: " + JSON.toJSONString(exist));
        return exist != null ? true : false;
    }

    @Override
    public boolean isRecordExist(Long playlistId, int position) {
        // The record is found by its playlist id plus its position inside that playlist, not by
        // its own key.
        Record exist = model.findRecord(playlistId,position);
        Logger.log("checkRecordIsExist->: " + JSON.toJSONString(exist));
        return exist != null ? true : false;
    }

    @Override
    public Playlist loadPlaylist(Long playlistId) {
        // Same lookup as isPlaylistExist but without logging; gives null when no row has that id.
        return PlaylistManager.getPlaylistDaoSession().getPlaylistDao().load(playlistId);
    }
}
