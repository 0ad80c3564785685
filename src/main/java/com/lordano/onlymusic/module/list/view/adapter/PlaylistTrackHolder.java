/*
 * Caches the title TextView of one playlist cell, so PlaylistTrackAdapter can set its text and
 * color on each bind without finding the view again.
 */
package com.lordano.onlymusic.module.list.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lordano.onlymusic.R;

public class PlaylistTrackHolder extends RecyclerView.ViewHolder {
    TextView titleView;
    final PlaylistTrackAdapter adapter;
    public PlaylistTrackHolder(PlaylistTrackAdapter trackAdapter, View itemView) {
        super(itemView);
        adapter = trackAdapter;
        titleView = (TextView) itemView.findViewById(R.id.item_play_list_track_title);
    }
}
