/*
 * Holds one playlist column and caches its inner RecyclerView, so PlaylistAdapter can attach that
 * playlist's MusicListAdapter when binding.
 */
package com.lordano.onlymusic.module.main.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lordano.onlymusic.R;

public class PlaylistViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;

    final PlaylistAdapter adapter;

    public PlaylistViewHolder(PlaylistAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        recyclerView = (RecyclerView) view.findViewById(R.id.item_music_list);
    }
}
