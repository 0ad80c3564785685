/*
 * Lists album images for records in a RecyclerView, with one spacer item before the first record
 * and one after the last. Adapter position p maps to record p-1. Position 0 and footerPosition are
 * spacers: they get view type 1, a hidden image and spacerWidth as their width. Record items get
 * side padding and load cached album art through Picasso. Their placeholder image is chosen by the
 * hour of day when the adapter is built.
 */
package com.lordano.onlymusic.module.main.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;
import com.lordano.onlymusic.R;
import com.lordano.onlymusic.dao.recordlist.model.Record;

import java.util.Calendar;
import java.util.List;

public class RecordPagerAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    private RecordItemClickListener listener;
    private List records;
    /**
     * footerPosition must equal records.size()+1; both the constructor and setRecords keep it that
     * way.
     */
    private int padding, spacerWidth, footerPosition, placeholderImage;

    public RecordPagerAdapter(Context context, List records, int padding, int spacerWidth) {
        this.context = context;
        this.records = records;
        footerPosition = records.size() + 1;
        this.padding = padding;
        this.spacerWidth = spacerWidth;
        // At hour 18 or later the second placeholder image is used. The choice is fixed at
        // construction.
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) > 17) {
            placeholderImage = R.mipmap.img_default_record_album2;
        } else {
            placeholderImage = R.mipmap.img_default_record_album;
        }
    }

    // Item count, including the leading and trailing spacer items
    @Override
    public int getItemCount() {
        return records.size() + 2;
    }

    // View type: 1 for the spacer items at both ends, 0 for records
    @Override
    public int getItemViewType(int position) {
        // With 3 records the count is 5: positions 0 and 4 are spacers, and positions 1 to 3 are
        // records.
        return (position == 0 || footerPosition == position) ? 1 : 0;
    }

    // Creates the view holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    // Binds the view holder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRecord((RecordViewHolder) holder, position);
    }

    /**
     * Has to be called before holders are created, because createHolder wires clicks only when a
     * listener is already set.
     */
    public void setListener(RecordItemClickListener listener) {
        this.listener = listener;
    }

    public void bindRecord(RecordViewHolder holder, int position) {
        // Spacers bind nothing. Position p shows record p-1, so position 1 is the first record.
        if (position != 0 && footerPosition != position) {
            Picasso.with(context).
                    load(String.format("file:///%1$s", ((Record) records.get(position-1)).getAlbumCachePath())).
                    placeholder(placeholderImage).into(holder.albumImage);
        }
    }

    public void setRecords(List records) {
        this.records = records;
        // Recomputed before notifyDataSetChanged() so that view type lookups match the new size.
        footerPosition = this.records.size() + 1;
        notifyDataSetChanged();
    }

    public RecordViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_record_pager, parent, false);
        RecordViewHolder holder = new RecordViewHolder(this, view);
        RelativeLayout container = (RelativeLayout) view.findViewById(R.id.item_record_pager_container);
        // Spacers hide the image and take spacerWidth; record items get side padding instead.
        if (1 == viewType) {
            holder.albumImage.setVisibility(View.GONE);
            container.getLayoutParams().width = spacerWidth;
        } else {
            container.setPadding(padding, 0, padding, 0);
        }
        if (listener != null) {
            holder.albumImage.setOnClickListener(this);
        }
        return holder;
    }

    @Override public void onClick(View v) {
        listener.onItemClick(this, v);
    }
}
