/*
 * Contract for reading playlists in display order and swapping the positions of two playlists.
 */
package com.lordano.onlymusic.module.settings.datasource;

import com.lordano.onlymusic.dao.recordlist.model.Playlist;

import java.util.List;

public interface PlaylistOrderSource {
    List getPlaylists();
    void swapPlaylistPositions(Playlist from, Playlist to);
}
