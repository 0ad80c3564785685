package com.lordano.onlymusic.module.main.presenter;

import com.lordano.onlymusic.dao.recordlist.model.Playlist;

import java.util.List;

/**
 * 写入式接口。
 */

public interface RecordListController {
    /**
     * RecordListPresenter treats this value as a position.
     */
    void onRecordSelected(int page);
    void loadRecordPage(int startcol, int col);
    void updatePlaylist(Playlist playlist);

    /**
     * Returns all playlists, reordered by position, after the insert.
     */
    List insertPlaylist(Playlist record);

    void loadData();

    void refresh();

    void deletePlaylist(Playlist playlist);
}
