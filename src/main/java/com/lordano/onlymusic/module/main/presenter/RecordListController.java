/*
 * Write-side playlist operations: paging the shown window, inserting, updating, deleting and
 * reloading data.
 */
package com.lordano.onlymusic.module.main.presenter;

import com.lordano.onlymusic.dao.recordlist.model.Playlist;

import java.util.List;

/**
 * 写入式接口。
 */

public interface RecordListController {
    /**
     * Sets the alpha (0-255) of the column titles.
     */
    void setTitleAlpha(int alpha);
    /**
     * startcol is the first index of the window and col is how many playlists it holds.
     */
    void loadRecordPage(int startcol, int col);
    void updatePlaylist(Playlist playlist);

    List insertPlaylist(Playlist playlist);

    void loadData();

    void refresh();

    void deletePlaylist(Playlist playlist);
}
