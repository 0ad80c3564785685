/*
 * Holds one poem row's root and title views. It stores itself as the row view's tag, so a click
 * handler that only gets the view can still reach the holder.
 */
package com.lordano.onlymusic.module.settings.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lordano.onlymusic.R;

public class PoetryViewHolder extends RecyclerView.ViewHolder {

    final PoetryListAdapter adapter;
    public View root;
    public TextView title;

    public PoetryViewHolder(PoetryListAdapter adapter, View itemView)
    {
        super(itemView);
        this.adapter = adapter;
        this.root = itemView;
        this.title = (TextView)itemView.findViewById(R.id.item_poetry_title);
        itemView.setTag(this);
    }
}
