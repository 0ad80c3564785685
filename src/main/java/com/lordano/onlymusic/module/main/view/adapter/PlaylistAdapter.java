/*
 * Shows playlists side by side in an outer RecyclerView. Each item holds an inner vertical
 * RecyclerView driven by its own MusicListAdapter. recordLists and adapters are parallel lists
 * kept in step by index. The constructor builds one child adapter per record list, and
 * insertPlaylist and removeItem change both lists at the same index before notifying. Album and
 * highlight settings are pushed down to the child adapters, while bindPlaylist only attaches the
 * prebuilt child for a position.
 */
package com.lordano.onlymusic.module.main.view.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lordano.onlymusic.R;
import com.lordano.onlymusic.dao.recordlist.model.Playlist;
import com.lordano.onlymusic.util.DisplayUtils;
import com.lordano.onlymusic.util.Logger;
import com.lordano.onlymusic.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class PlaylistAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Parallel lists: entry i of adapters is the MusicListAdapter for record list i.
     */
    private List recordLists, adapters;
    private boolean displayAlbum;
    private int itemWidth;
    private MusicItemClickListener listener;

    /**
     * playlists needs at least as many entries as recordLists, because entry i supplies the id for
     * child adapter i. The album preference is read once here and copied into every child.
     */
    public PlaylistAdapter(Context context, List playlists, List recordLists, int itemWidth,
                           MusicItemClickListener listener) {
        this.context = context;
        this.recordLists = recordLists;
        adapters = new ArrayList();
        this.itemWidth = itemWidth;
        this.listener = listener;
        int size = this.recordLists.size();
        displayAlbum = PrefsHelper.getBoolean(context, "isDisplayAlbum", false);
        for (int i=0; i<size; i++) {
            adapters.add(new MusicListAdapter(context, (List) this.recordLists.get(i), itemWidth, displayAlbum, listener,
                    ((Playlist) playlists.get(i)).getId()));
            Logger.log("--> " + ((Playlist) playlists.get(i)).getPlaylistName() + " | " +
                    ((Playlist) playlists.get(i)).getId());
        }
    }

    // Item count
    @Override
    public int getItemCount() {
        return recordLists.size();
    }

    // Creates the view holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Adds the record list and its child adapter at the same index, so later entries shift
     * together. The new child uses the current displayAlbum value and item width.
     */
    public void insertPlaylist(int index, List records, Long playlistId) {
        recordLists.add(index, records);
        adapters.add(index, new MusicListAdapter(context, records, itemWidth, displayAlbum, listener, playlistId));
        notifyItemInserted(index);
    }

    // Binds the view holder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPlaylist((PlaylistViewHolder) holder, position);
    }

    public void bindPlaylist(PlaylistViewHolder holder, int position) {
        // Child adapters are built in advance and reused, so rebinding a position only swaps which
        // adapter the inner list shows, and each child keeps its own state.
        holder.recyclerView.setAdapter((RecyclerView.Adapter) adapters.get(position));
    }

    /**
     * Forwards the setting to every existing child adapter; each one ignores an unchanged value.
     * Kept here too for the child adapters that insertPlaylist creates later.
     */
    public void setDisplayAlbum(boolean isDisplayAlbum) {
        displayAlbum = isDisplayAlbum;
        int size = adapters.size();
        for (int i=0; i<size; i++) {
            ((MusicListAdapter) adapters.get(i)).setDisplayAlbum(isDisplayAlbum);
    }
    }

    /**
     * Highlight state lives in static fields of MusicListAdapter, so it covers every child at
     * once, including ones created later. Once highlightEnabled is true, later MusicListAdapter
     * constructors stop resetting these colours. Each existing child is then refreshed so its
     * cards redraw.
     */
    public void setHighlight(int color, int dimmed) {
        MusicListAdapter.highlightEnabled = true;
        MusicListAdapter.highlightColor = color;
        MusicListAdapter.dimColor = dimmed;
        int size = adapters.size();
        for (int i=0; i<size; i++) {
            ((MusicListAdapter) adapters.get(i)).notifyDataSetChanged();
        }
    }

    public PlaylistViewHolder createHolder(ViewGroup parent, int viewType) {
        View view;
        // A preference chooses the layout with or without a divider; the divider layout is the
        // default.
        if (PrefsHelper.getBoolean(context, "isDisplayListDivider", true)) {
            view = LayoutInflater.from(context).inflate(R.layout.item_play_list, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_play_list_no_divider, parent, false);
        }
        FrameLayout container = (FrameLayout) view.findViewById(R.id.item_play_list_container);
        // Example with a 1080px screen and the default 3 columns: portrait gives 1080/3 = 360px,
        // and landscape gives 1080/2/3 = 180px. Integer division drops any remainder.
        int col = PrefsHelper.getInt(context, "playListCol", 3);
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            container.getLayoutParams().width = DisplayUtils.getScreenWidth(context) / 2 / col;
        } else {
            container.getLayoutParams().width = DisplayUtils.getScreenWidth(context) / col;
        }
        ((RecyclerView) view.findViewById(R.id.item_music_list)).setLayoutManager(new LinearLayoutManager(context));
        return new PlaylistViewHolder(this, view);
    }

    /**
     * Redraws only the inner list at this position, not the outer item.
     */
    public void refreshItem(int position) {
        ((MusicListAdapter) adapters.get(position)).notifyDataSetChanged();
    }

    /**
     * Removes the same index from both parallel lists before notifying, so they stay aligned.
     */
    public void removeItem(int position) {
        recordLists.remove(position);
        adapters.remove(position);
        notifyItemRemoved(position);
    }
}
