/*
 * Reads playlists sorted by their position column and swaps the stored positions of two playlists
 * in the database.
 */
package com.lordano.onlymusic.module.settings.datasource;

import com.lordano.onlymusic.base.BaseHolder;
import com.lordano.onlymusic.dao.recordlist.PlaylistManager;
import com.lordano.onlymusic.dao.recordlist.model.Playlist;
import com.lordano.onlymusic.module.settings.presenter.PlaylistViewCapability;

import java.util.ArrayList;
import java.util.List;

public class PlaylistOrderSourceImpl extends BaseHolder implements PlaylistOrderSource {

    public PlaylistOrderSourceImpl(PlaylistViewCapability capability){
        super(capability);
    }

    @Override
    public List getPlaylists() {
        // A null result becomes an empty list, so callers can iterate without a null check.
        List list = PlaylistManager.getPlaylistDaoSession().getPlaylistDao().queryRaw("order by position");
        if (list == null) {
            list = new ArrayList();
        }
        return list;
    }

    @Override
    public void swapPlaylistPositions(Playlist from, Playlist to) {
        // The old position is saved first because from is overwritten before to is set. The two
        // updates are issued separately.
        int position = from.getPosition();
        // Example: with from at 2 and to at 5, from is written as 5 and then to as 2.
        from.setPosition(to.getPosition());
        PlaylistManager.getPlaylistDaoSession().getPlaylistDao().update(from);

        to.setPosition(position);
        PlaylistManager.getPlaylistDaoSession().getPlaylistDao().update(to);

    }

}
