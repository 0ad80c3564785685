/*
 * Looks up the title, content, timestamp and card views of one push-message item once and caches
 * them, so binding does not search the view tree again. PushMessageAdapter fills these views in
 * bindHolder and tints them when colours are set.
 */
package com.lordano.onlymusic.module.settings.view.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lordano.onlymusic.R;

public class PushMessageViewHolder extends RecyclerView.ViewHolder {

    final PushMessageAdapter adapter;
    public CardView card;
    public TextView content;
    public TextView timestamp;
    public TextView title;

    public PushMessageViewHolder(PushMessageAdapter adapter, View itemView)
    {
        super(itemView);
        this.adapter = adapter;
        this.title = (TextView) itemView.findViewById(R.id.item_push_message_title);
        this.content = (TextView) itemView.findViewById(R.id.item_push_message_content);
        this.timestamp = (TextView) itemView.findViewById(R.id.item_push_message_timestamp);
        this.card = (CardView) itemView.findViewById(R.id.item_push_message_card);
    }
}
