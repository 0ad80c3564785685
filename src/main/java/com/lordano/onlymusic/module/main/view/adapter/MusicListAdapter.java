/*
 * Shows the records of one playlist as square cards in a RecyclerView; createHolder builds each
 * card and bindItem fills it. When displayAlbum is on, album art is loaded through Picasso from
 * the record's cached file path. When it is off, only the title shows, tinted by the shared
 * highlight colours. Each holder remembers whether its album views are visible, so bindItem
 * changes visibility, text colour and shadow only when that differs from the adapter's setting.
 * Taps go to the single MusicItemClickListener, which receives this adapter and the tapped view.
 */
package com.lordano.onlymusic.module.main.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.lordano.onlymusic.R;
import com.lordano.onlymusic.dao.recordlist.model.Record;
import com.lordano.onlymusic.util.DensityUtils;

import java.util.List;

/**
 * Adapter for one playlist's records. Each item is a square card whose side is itemSize, set in
 * createHolder.
 */
public class MusicListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    /**
     * Raw list of Record. getRecords returns this same list, so a caller that changes it must
     * notify the adapter.
     */
    private List records;
    private int itemSize;
    private boolean displayAlbum;
    private MusicItemClickListener clickListener;
    /**
     * These are static, so highlight state and colours are shared by every instance. A
     * constructor call resets both colours while no highlight is set.
     */
    public static boolean highlightEnabled = false;
    public static int highlightColor, dimColor;
    /**
     * Id of the playlist whose records this adapter shows, as passed in by the creator.
     */
    public Long playlistId;

    public MusicListAdapter(Context context, List records, int itemSize, boolean displayAlbum, MusicItemClickListener listener, Long playlistId) {
        this.context = context;
        this.records = records;
        // The stored side is the given size less 10dp, and createHolder uses it for both width and
        // height. For example, if 10dp is 20px, a 200px item size gives 180px cards.
        this.itemSize = itemSize - DensityUtils.dpToPx(context, 10);
        this.displayAlbum = displayAlbum;
        this.clickListener = listener;
        this.playlistId = playlistId;
        if (!highlightEnabled) {
            highlightColor = context.getResources().getColor(R.color.default_background);
            dimColor = Color.GRAY;
        }
    }

    // Item count
    @Override
    public int getItemCount() {
        return records.size();
    }

    // Creates the view holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    // Binds the view holder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MusicListViewHolder) holder, position);
    }

    /**
     * Stores the position on the holder and sets the title. It then either loads album art or,
     * when highlighting is on and art is off, applies the highlight card colour and the dimmed
     * title. The visibility block runs only when the holder's albumShown differs from
     * displayAlbum, because RecyclerView may hand back a holder that was bound under the other
     * setting.
     */
    public void bindItem(MusicListViewHolder holder, int position) {
        holder.position = position;
        holder.titleView.setText(((Record) records.get(position)).getRecordName());
        if (displayAlbum) {
            Picasso.with(context).load(String.format("file:///%1$s", ((Record) records.get(position)).getAlbumCachePath())).placeholder(R
                    .mipmap.img_default_album).into(holder.albumView);
        } else if (highlightEnabled) {
            holder.cardView.setCardBackgroundColor(highlightColor);
            holder.titleView.setTextColor(dimColor);
    }
        if (displayAlbum != holder.albumShown) {
            if (displayAlbum) {
                holder.albumView.setVisibility(View.VISIBLE);
                holder.maskView.setVisibility(View.VISIBLE);
                // Over artwork the title is white with a shadow; without art it returns to
                // dimColor with no shadow.
                holder.titleView.setTextColor(Color.WHITE);
                holder.titleView.setShadowLayer(1, 2, 2, Color.BLACK);
            } else {
                holder.albumView.setVisibility(View.GONE);
                holder.maskView.setVisibility(View.GONE);
                holder.titleView.setTextColor(dimColor);
                holder.titleView.setShadowLayer(0, 0, 0, 0);
            }
            holder.albumShown = displayAlbum;
            }
        }

    /**
     * Rebinds only when the value really changes. notifyDataSetChanged makes bindItem run again
     * for each visible card, so the albumShown check at its end can switch those holders over.
     */
    public void setDisplayAlbum(boolean displayAlbum) {
        if (this.displayAlbum != displayAlbum) {
            this.displayAlbum = displayAlbum;
            notifyDataSetChanged();
            }
        }

    /**
     * Each card is inflated without being attached and is forced to an itemSize square. This
     * adapter becomes the click handler only when a listener was given, so onClick is reached only
     * with a non-null listener.
     */
    public MusicListViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_music_list, parent, false);
        view.getLayoutParams().width = itemSize;
        view.getLayoutParams().height = itemSize;
        if (clickListener != null) {
            view.setOnClickListener(this);
        }
        return new MusicListViewHolder(this, view);
    }

    public List getRecords() {
        return records;
    }

    @Override public void onClick(View v) {
        clickListener.onItemClick(this, v);
    }
}
