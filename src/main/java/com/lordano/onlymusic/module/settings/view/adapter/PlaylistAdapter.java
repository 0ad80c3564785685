/*
 * Shows Playlist objects as cards in a RecyclerView, each card showing the playlist name. The
 * adapter keeps the caller's list by reference. moveItem and removeItem change that same list and
 * then send the matching item-level notification, so RecyclerView can animate the change. A colour
 * pair set through setColors tints every bound card; until it is set, cards keep the layout's
 * colours.
 */
package com.lordano.onlymusic.module.settings.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lordano.onlymusic.R;
import com.lordano.onlymusic.dao.recordlist.model.Playlist;
import com.lordano.onlymusic.module.main.model.holder.IndexTriple;

import java.util.Collections;
import java.util.List;

public class PlaylistAdapter extends RecyclerView.Adapter {

    private Context context;
    private IndexTriple colors;
    /**
     * The caller's list itself, not a copy, so changes made here are also seen by the caller.
     */
    private List playlists;

    public PlaylistAdapter(Context ctx, List list)
    {
        this.context = ctx;
        this.playlists=list;
    }

    @Override
    public int getItemCount()
    {
        return this.playlists.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindHolder((PlaylistViewHolder)holder,position);
    }

    public void setColors(IndexTriple colors)
    {
        this.colors = colors;
        notifyDataSetChanged();
    }

    public void bindHolder(PlaylistViewHolder holder, int position)
    {
        Playlist playlist=(Playlist)this.playlists.get(position);
        holder.title.setText(playlist.getPlaylistName());
        // Colours are applied only after setColors has been called; while colors is null, the
        // layout defaults stay.
        if (this.colors != null) {
            holder.card.setCardBackgroundColor(this.colors.first);
            holder.title.setTextColor(this.colors.second);
        }
    }

    /**
     * Swaps just the two entries, which matches a one-step drag: from 2 to 3 exchanges those two
     * items. It always returns true, so a drag callback can treat the move as accepted.
     */
    public boolean moveItem(int from,int to)
    {
        Collections.swap(this.playlists,from,to);
        notifyItemMoved(from, to);
        return true;
    }

    public PlaylistViewHolder createHolder(ViewGroup parent,int viewType)
    {
        View itemView= LayoutInflater.from(this.context).inflate(R.layout.item_playlist,parent,false);
        return new PlaylistViewHolder(this,itemView);
    }

    public void removeItem(int position)
    {
        this.playlists.remove(position);
        // Removes by index and notifies that one position, so the rows after it shift up by one.
        notifyItemRemoved(position);
    }
}
