/*
 * Presenter for reordering and deleting playlists: it supplies a PlaylistOrderSourceImpl model,
 * forwards swaps to it, and deletes through a RecordListPresenter built with a null listener.
 * getPlaylists fetches the list and snapshots its ids in order; isChanged later compares the same
 * list object against that snapshot, so getPlaylists must run first.
 */
package com.lordano.onlymusic.module.settings.presenter;

import com.lordano.onlymusic.base.BaseModelHolder;
import com.lordano.onlymusic.dao.recordlist.model.Playlist;
import com.lordano.onlymusic.module.main.presenter.RecordListPresenter;
import com.lordano.onlymusic.module.settings.datasource.PlaylistOrderSource;
import com.lordano.onlymusic.module.settings.datasource.PlaylistOrderSourceImpl;
import com.lordano.onlymusic.module.settings.view.PlaylistChangeListener;

import java.util.List;

public class PlaylistPresenter extends BaseModelHolder<PlaylistChangeListener, Object> implements PlaylistViewCapability, PlaylistPresenterContract {

    List playlists;
    /**
     * Ids in the order getPlaylists saw them, e.g. [4, 7, 9]; if the list later reads [7, 4, 9] or
     * has another size, isChanged returns true.
     */
    private long[] playlistIds;

    public PlaylistPresenter(PlaylistChangeListener source) {
        super(source);
    }

    @Override
    public Object createModel() {
        return getModel();
    }

    public PlaylistOrderSource getModel() {
        return new PlaylistOrderSourceImpl(this);
    }

    @Override
    public void deletePlaylist(Playlist playlist) {
        // The main screen's delete: removes the playlist and its records and closes the position gap.
        new RecordListPresenter(null).deletePlaylist(playlist);
    }

    @Override
    public void swapPlaylists(Playlist from, Playlist to) {
        ((PlaylistOrderSource) model).swapPlaylistPositions(from, to);
    }

    @Override
    public List getPlaylists() {
        playlists = ((PlaylistOrderSource) model).getPlaylists();
        int size = playlists.size();
        playlistIds = new long[size];
        for(int i = 0; i < size; ++i) {
            playlistIds[i] = ((Playlist)playlists.get(i)).getId();
        }
        return playlists;
    }

    @Override
    public boolean isChanged() {
        // Both fields stay null until getPlaylists runs, so calling this first throws
        // NullPointerException.
        int size = playlists.size();
        if(size != playlistIds.length) return true;
        for(int i = 0; i < size; ++i) {
            if(playlistIds[i] != ((Playlist)playlists.get(i)).getId()) {
                return true;
            }
        }
        return false;
    }
}
