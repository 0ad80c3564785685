/*
 * Feeds the rows of a media cursor into a RecyclerView as list or grid cards, chosen by mode, and
 * forwards taps and long presses to the registered listeners. The constructor sets up the cursor's
 * column indexes in MediaStoreHelper. Each bind then moves the cursor to the item's row before it
 * reads the title and, when album art is shown, the art path. Selection state is static and
 * shared: each new adapter reallocates selected with one flag per cursor row, and selectionMode
 * applies to every instance.
 */
package com.lordano.onlymusic.module.list.view.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.lordano.onlymusic.R;
import com.lordano.onlymusic.common.MediaStoreHelper;
import com.lordano.onlymusic.util.DensityUtils;
import com.lordano.onlymusic.util.Logger;
import com.lordano.onlymusic.util.PrefsHelper;

public class RecordListAdapter
        extends RecyclerView.Adapter
        implements View.OnClickListener, View.OnLongClickListener {

    private static int selectionMode;
    /**
     * Indexed by adapter position, because bindRecordHolder reads selected[position]; its length
     * matches the cursor's row count at construction, so it stays long enough only while that
     * count does not change.
     */
    public static boolean[] selected;
    boolean displayAlbum;
    int mode;
    private int backgroundColor;
    private Context context;
    private Cursor cursor;
    private int gridSize;
    private RecordClickListener clickListener;
    private RecordLongClickListener longClickListener;
    private int textColor;
    private boolean touchFeedback;

    public RecordListAdapter(Context context, int mode, Cursor cursor, int gridSize) {
        this.context = context;
        this.mode = mode;
        this.cursor = cursor;
        this.gridSize = gridSize;
        // Read once per adapter; RecordGridHolder also reads this field when it builds its views.
        displayAlbum = PrefsHelper.getBoolean(this.context, "isDisplayAlbum", false);
        MediaStoreHelper.initColumns(this.context, this.cursor);
        selected = new boolean[cursor.getCount()];
        textColor = this.context.getResources().getColor(R.color.text_color);
        backgroundColor = this.context.getResources().getColor(R.color.default_background);
        touchFeedback = PrefsHelper.getBoolean(context, "isTouchFeedback", true);
    }

    // Mode 0 inflates the list layout, mode 1 the square grid layout.
    private View createItemView(int mode, ViewGroup parent) {
        View view = null;
        switch (mode) {
            case 0:
                view = LayoutInflater.from(context)
                        .inflate(R.layout.item_record_list_list_mode, parent, false);
                break;
            case 1:
                view = LayoutInflater.from(context)
                        .inflate(R.layout.item_record_list_gird_mode, parent, false);
                // Grid cells are square, gridSize pixels on each side.
                view.getLayoutParams().width = gridSize;
                view.getLayoutParams().height = gridSize;
                break;
            default:
                break;
        }
        // Listeners must be set before holders are created, because views made earlier get no
        // click or long-click handler.
        if (clickListener != null) view.setOnClickListener(this);
        if (longClickListener != null) {
            view.setOnLongClickListener(this);
            if (touchFeedback) view.setHapticFeedbackEnabled(false);
        }
        return view;
    }

    @Override
    public int getItemCount() {
        return cursor.getCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRecordHolder((RecordGridHolder) holder, position);
    }

    public void setOnItemClickListener(RecordClickListener listener) {
        clickListener = listener;
    }

    public void setOnItemLongClickListener(RecordLongClickListener listener) {
        longClickListener = listener;
    }

    public void bindRecordHolder(RecordGridHolder holder, int position) {
        // The cursor must be on the row before reading. The title column index comes from
        // MediaStoreHelper, set by initColumns in the constructor.
        cursor.moveToPosition(position);
        holder.position = position;
        holder.nameView.setText(cursor.getString(MediaStoreHelper.titleColumn));
        // In album mode the card keeps its layout colors; otherwise the colors from setColors are
        // applied.
        if (displayAlbum) {
            Logger.log(MediaStoreHelper.resolveAlbumArt(context, cursor));
            Picasso
                    .with(context)
                    .load(String.format("file:///%1$s",
                            MediaStoreHelper.resolveAlbumArt(context, cursor)))
                    .placeholder(R.mipmap.img_default_album)
                    .into(holder.albumView);
        } else {
            holder.card.setCardBackgroundColor(backgroundColor);
            holder.nameView.setTextColor(textColor);
        }
        // Selected cards are raised to 2dp elevation and show the check mark; other cards sit at
        // 1dp with the mark removed from layout.
        if (selected[position]) {
            holder.card.setCardElevation(DensityUtils.dpToPx(context, 2f));
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.card.setCardElevation(DensityUtils.dpToPx(context, 1f));
            holder.checkBox.setVisibility(View.GONE);
        }
        // In selection mode 2 the selected cards are hidden.
        if (2 == selectionMode && selected[position]) {
            // INVISIBLE keeps the card's space, so the surrounding items do not shift.
            holder.card.setVisibility(View.INVISIBLE);
            Logger.log("INVISIBLE Position:" + position);
        } else {
            holder.card.setVisibility(View.VISIBLE);
            Logger.log("VISIBLE Position:" + position);
        }
    }

    /**
     * Only non-album binding uses these colors; notifyDataSetChanged rebinds every item so the new
     * colors show.
     */
    public void setColors(int textColor, int backgroundColor) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        notifyDataSetChanged();
    }

    public RecordGridHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = createItemView(mode, parent);
        return new RecordGridHolder(this, itemView);
    }

    /**
     * The field is static, so this changes binding for every adapter, but only this adapter is
     * refreshed.
     */
    public void setSelectionMode(int selection) {
        selectionMode = selection;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // Forwards the tapped view; the receiver can get its holder back from the view's tag.
        clickListener.onItemClick(this, mode, view);
    }

    @Override
    public boolean onLongClick(View view) {
        return longClickListener.onItemLongClick(this, mode, view);
    }
}
