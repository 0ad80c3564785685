package com.lordano.onlymusic.module.list.view;

import android.database.Cursor;

import com.lordano.onlymusic.dao.recordlist.model.Playlist;

import java.util.List;

/**
 * showCursor fills the track list from the MediaStore cursor; showPlaylists fills the playlist
 * track above it.
 */
public interface RecordListView {
    void showCursor(Cursor cursor);
    void showPlaylists(List<Playlist> playlists);
}
