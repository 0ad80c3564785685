/*
 * Shows push messages as cards in a RecyclerView, newest first. addMessage puts a message at the
 * top of the caller's list and notifies a single insertion. Each card shows an optional title, the
 * content and a formatted timestamp. A colour pair from setColors tints the card and all three
 * texts.
 */
package com.lordano.onlymusic.module.settings.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lordano.onlymusic.R;
import com.lordano.onlymusic.util.DateFormatter;
import com.lordano.onlymusic.dao.pushmessage.model.PushMessage;
import com.lordano.onlymusic.module.main.model.holder.IndexTriple;

import java.util.List;

public class PushMessageAdapter extends RecyclerView.Adapter {

    private Context context;
    private IndexTriple colors;
    private List messages;

    public PushMessageAdapter(Context ctx, List list)
    {
        this.context = ctx;
        this.messages=list;
    }

    @Override
    public int getItemCount()
    {
        return this.messages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createHolder(parent,viewType);
    }

    public void addMessage(PushMessage msg)
    {
        // Inserting at index 0 keeps the newest message first and moves older rows down by one.
        // For example, a list of 3 grows to 4, and the old first message moves to position 1.
        this.messages.add(0, msg);
        notifyItemInserted(0);
    }

    public void setColors(IndexTriple t)
    {
        this.colors = t;
        // Rebinds every row so the new colours reach the cards already on screen.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindHolder((PushMessageViewHolder)holder,position);
    }

    public void bindHolder(PushMessageViewHolder holder, int position)
    {
        PushMessage pushMessage=(PushMessage)messages.get(position);
        // An empty title hides the title view. BaiduPushReceiver stores pass-through messages with
        // an empty title, so their cards show only content and time.
        if(pushMessage.getTitle().equals(""))
        {
            holder.title.setVisibility(View.GONE);
        }
        else
        {
            // Set back to visible because a recycled holder may have been hidden for an earlier
            // message.
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(pushMessage.getTitle());
        }
        holder.content.setText(pushMessage.getContent());
        // getTime gives epoch milliseconds, which DateFormatter turns into display text.
        holder.timestamp.setText(DateFormatter.format(pushMessage.getTimestamp().getTime()));
        if(this.colors!=null)
        {
            holder.card.setCardBackgroundColor(this.colors.first);
            holder.title.setTextColor(this.colors.second);
            holder.content.setTextColor(this.colors.second);
            holder.timestamp.setTextColor(this.colors.second);
        }
    }

    public PushMessageViewHolder createHolder(ViewGroup parent,int viewType)
    {
        View itemView= LayoutInflater.from(this.context).inflate(R.layout.item_push_message,parent,false);
        return new PushMessageViewHolder(this,itemView);
    }
}
