package com.lordano.onlymusic.module.list.presenter;

import android.database.Cursor;
import android.util.SparseArray;

import com.lordano.onlymusic.dao.recordlist.model.Record;
import com.lordano.onlymusic.module.list.view.adapter.RecordListAdapter;

public interface RecordListPresenter {
    Record recordAt(int position, Cursor cursor, RecordListAdapter adapter);
    /**
     * playlistPosition is matched against Playlist.position, not its id; selected is modified in
     * place.
     */
    void addSelectedToPlaylist(int playlistPosition, SparseArray<Record> selected);
    void loadPlaylists();

    void loadMusic();
}
