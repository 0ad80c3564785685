package com.lordano.onlymusic.module.settings.presenter;

import java.util.List;

/**
 * Returns the songs belonging to the playlist with the given id.
 */
public interface SongsByPlaylistSource {
    List getSongsByPlaylist(long listId);
}
