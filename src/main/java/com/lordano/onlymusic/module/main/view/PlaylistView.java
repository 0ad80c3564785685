/*
 * View contract for showing full and menu playlists, refreshing from record lists and setting
 * title alpha.
 */
package com.lordano.onlymusic.module.main.view;

import com.lordano.onlymusic.dao.recordlist.model.Playlist;

import java.util.List;

public interface PlaylistView {

    void showPlaylists(List<Playlist> playlists);

    void showMenuPlaylists(List<Playlist> menuPlaylists);

    void updatePlaylists(List recordLists);

    void setTitleAlpha(int alpha);
}
