/*
 * Operations a playlist screen uses to list, reorder and delete playlists and detect order
 * changes.
 */
package com.lordano.onlymusic.module.settings.presenter;

import com.lordano.onlymusic.dao.recordlist.model.Playlist;

import java.util.List;

public interface PlaylistPresenterContract {
    List getPlaylists();
    boolean isChanged();
    void swapPlaylists(Playlist from, Playlist to);
    void deletePlaylist(Playlist playlist);
}
