/*
 * Read-only queries: playlists by id, and records by playlist id and position.
 */
package com.lordano.onlymusic.module.main.presenter;

import com.lordano.onlymusic.dao.recordlist.model.Playlist;

/**
 * 查询式读取接口。
 */

public interface PlaylistQuery {
    boolean isPlaylistExist(Long playlistId);
    boolean isRecordExist(Long playlistId, int recordPosition);
    Playlist loadPlaylist(Long playlistId);
}
