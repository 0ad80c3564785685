package com.lordano.onlymusic.module.main.presenter;

import java.util.List;

/**
 * 读取式回调接口
 */

public interface ListCallback {
    /**
     * RecordListPresenter passes the list on to PlaylistView.showPlaylists as is.
     */
    void showPlaylists(List playlists);
}
