package com.lordano.onlymusic.module.main.model;

import com.lordano.onlymusic.base.BaseHolder;
import com.lordano.onlymusic.dao.recordlist.PlaylistManager;
import com.lordano.onlymusic.dao.recordlist.model.Playlist;
import com.lordano.onlymusic.module.main.presenter.ListCallback;

import java.util.ArrayList;
import java.util.List;

public class PlaylistRepositoryImpl extends BaseHolder implements PlaylistRepository {
    public PlaylistRepositoryImpl(ListCallback target) {
        super(target);
    }

    @Override
    public List getPlaylists() {
        // Playlists come back ordered by their position column.
        List list = PlaylistManager.getPlaylistDaoSession().getPlaylistDao().queryRaw("order by position");
        // A null result becomes an empty list, so neither showPlaylists nor the caller ever gets
        // null. The callback is notified before the list is returned.
        if (list == null) list = new ArrayList();
        ((ListCallback) target).showPlaylists(list);
        return list;
    }

    // Returns one record list per playlist, in the same order as the playlists.
    @Override
    public List getRecordsForPlaylists(List playlists) {
        List trackList = new ArrayList();
        for (Object obj : playlists) {
            Playlist playlist = (Playlist) obj;
            // One query per playlist, so this costs as many queries as there are playlists. The id
            // is bound as a string argument.
            List list = PlaylistManager.getPlaylistDaoSession().getRecordDao().
                    queryRaw(" where playlistId = ?  order by position",
                            String.valueOf(playlist.getId()));
            // A null result is replaced by an empty list, so the output keeps exactly one entry
            // per playlist.
            if (list == null) list = new ArrayList();
            // Copied, since greenDAO gives an unmodifiable list for no rows and the panel appends
            // selected records to these lists.
            trackList.add(new ArrayList(list));
        }
        return trackList;
    }
}
