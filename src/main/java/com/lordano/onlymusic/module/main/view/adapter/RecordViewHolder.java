/*
 * Holds one pager item and its circular album image. RecordPagerAdapter loads art into that image
 * or hides it for spacers, and uses it as the click target.
 */
package com.lordano.onlymusic.module.main.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lordano.onlymusic.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecordViewHolder extends RecyclerView.ViewHolder {
    final RecordPagerAdapter adapter;
    public CircleImageView albumImage;

    public RecordViewHolder(RecordPagerAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        albumImage = (CircleImageView) view.findViewById(R.id.item_record_pager_record);
    }
}
