/*
 * Caches the views of one record item for RecordListAdapter, choosing them by the adapter's mode:
 * 0 for the list layout and 1 for the grid layout. Both modes look up the same view ids, so both
 * layouts must define them. Setup reads the adapter's displayAlbum flag once, when the holder is
 * built, so a later change to that flag does not reach holders that already exist.
 */
package com.lordano.onlymusic.module.list.view.adapter;

import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordano.onlymusic.R;

public class RecordGridHolder
        extends RecyclerView.ViewHolder {

    public TextView nameView;
    public ImageView albumView;
    public ImageView checkBox;
    public CardView card;
    /**
     * Adapter position of the item last bound into this holder, written by
     * RecordListAdapter.bindRecordHolder.
     */
    public int position;
    final RecordListAdapter owner;

    public RecordGridHolder(RecordListAdapter adapter, View itemView) {
        super(itemView);
        owner = adapter;
        bindViews(owner.mode, itemView);
    }

    private void bindViews(int mode, View itemView) {
        switch (mode) {
            case 0:
                card = (CardView) itemView.findViewById(R.id.item_record_grid_list_card);
                albumView = (ImageView) itemView.findViewById(R.id.item_record_grid_list_album);
                nameView = (TextView) itemView.findViewById(R.id.item_record_grid_list_name);
                checkBox = (ImageView) itemView.findViewById(R.id.item_record_grid_list_checkBox);
                // GONE takes the image out of layout entirely instead of leaving an empty gap.
                if (!owner.displayAlbum) {
                    albumView.setVisibility(View.GONE);
                }
                break;
            case 1:
                card = (CardView) itemView.findViewById(R.id.item_record_grid_list_card);
                albumView = (ImageView) itemView.findViewById(R.id.item_record_grid_list_album);
                nameView = (TextView) itemView.findViewById(R.id.item_record_grid_list_name);
                checkBox = (ImageView) itemView.findViewById(R.id.item_record_grid_list_checkBox);
                if (!owner.displayAlbum) {
                    albumView.setVisibility(View.GONE);
                    itemView.findViewById(R.id.item_record_grid_list_titleContainer).
                            setBackgroundColor(Color.TRANSPARENT);
                } else {
                    // White title with a shadow stays readable over the album art.
                    nameView.setTextColor(Color.WHITE);
                    nameView.setShadowLayer(1f, 2f, 2f, Color.BLACK);
                }
                break;
            default:
                break;
        }
        // Storing the holder as the item view's tag lets code that is given only the view, through
        // getTag, recover the holder, its position and its owner.
        itemView.setTag(this);
    }

}
