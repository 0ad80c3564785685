package com.lordano.onlymusic.module.list.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lordano.onlymusic.R;
import com.lordano.onlymusic.common.AlbumArtCache;
import com.lordano.onlymusic.dao.recordlist.model.Playlist;

import java.util.List;

/**
 * Adapter over a raw list of Playlist objects. The item count is padded up to columnCount with
 * blank title cells.
 */
public class PlaylistTrackAdapter extends RecyclerView.Adapter {
    private Context context;
    private List playlists;
    private boolean highlighting;
    private int highlightColor;
    private int columnCount;

    public PlaylistTrackAdapter(Context context, List playlists) {
        this.context = context;
        this.playlists = playlists;
    }

    // Pads the list with empty cells so at least columnCount items are shown.
    @Override
    public int getItemCount() {
        // Example: 3 playlists with columnCount 5 gives 5 items, and positions 3 and 4 bind blank.
        // columnCount is 0 until the first holder is created, so before that the count equals the
        // list size.
        return playlists.size() > columnCount ? playlists.size() : columnCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPlaylist((PlaylistTrackHolder) holder, position);
    }

    public void bindPlaylist(PlaylistTrackHolder holder, int position) {
        // Padding positions only clear the title text. A recycled holder keeps whatever text color
        // it had.
        if (position >= playlists.size()) {
            holder.titleView.setText("");
        } else {
            Playlist playlist = (Playlist) playlists.get(position);
            holder.titleView.setText(playlist.getPlaylistName());
            if (highlighting) {
                holder.titleView.setTextColor(highlightColor);
                // Highlighting ends once the last playlist has been bound.
                if (position == playlists.size() - 1) highlighting = false;
            }
        }
    }

    public PlaylistTrackHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_play_list_track, parent, false);
        // Recomputed on every holder creation from the current item count, and getItemCount in
        // turn depends on this value.
        columnCount = AlbumArtCache.getGridSize(context, getItemCount());
        itemView.getLayoutParams().width = AlbumArtCache.getScaledSize(context, columnCount);
        return new PlaylistTrackHolder(this, itemView);
    }

    /**
     * color is a color int. It applies to each real item as it is bound, until the last playlist is
     * bound. notifyDataSetChanged makes every item rebind.
     */
    public void startHighlight(int color) {
        highlighting = true;
        highlightColor = color;
        notifyDataSetChanged();
    }
}
