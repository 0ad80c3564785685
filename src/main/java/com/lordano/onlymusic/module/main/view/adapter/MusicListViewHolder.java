/*
 * Caches the title, mask, album and card views of one music card, plus the bound position and
 * whether its album views are shown. The constructor hides the mask because albumShown starts
 * false. It also stores the holder as the view's tag, so a click handler can reach it from the
 * clicked view.
 */
package com.lordano.onlymusic.module.main.view.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordano.onlymusic.R;

public class MusicListViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public RelativeLayout maskView;
    public ImageView albumView;
    public CardView cardView;
    public int position;
    public boolean albumShown;

    final MusicListAdapter adapter;

    public MusicListViewHolder(MusicListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        titleView = (TextView) view.findViewById(R.id.music_list_item_title);
        maskView = (RelativeLayout) view.findViewById(R.id.music_list_item_mask);
        albumView = (ImageView) view.findViewById(R.id.music_list_item_album);
        cardView = (CardView) view.findViewById(R.id.music_list_item_cardView);
        if (!albumShown) {
            maskView.setVisibility(View.GONE);
        }
        view.setTag(this);
    }
}
