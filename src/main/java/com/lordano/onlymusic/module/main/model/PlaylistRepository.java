/*
 * Loads playlists and, for a given list of playlists, their records.
 */
package com.lordano.onlymusic.module.main.model;

import java.util.List;

public interface PlaylistRepository {
    List getPlaylists();

    List getRecordsForPlaylists(List playlists);
}
