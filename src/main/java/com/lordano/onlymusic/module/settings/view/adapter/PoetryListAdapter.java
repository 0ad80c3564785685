/*
 * Lists poems in a RecyclerView with alternating row backgrounds. Poem names are decrypted with
 * TripleDesCipher once, in the constructor, and kept in titles, so binding only reads text. The
 * Poetry models stay in poetries and are returned by getPoetry. Every row view shares this adapter
 * as its click listener, and a tap is passed on to the PoetryListListener with the row view.
 */
package com.lordano.onlymusic.module.settings.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lordano.onlymusic.R;
import com.lordano.onlymusic.dao.poetrybook.model.Poetry;
import com.lordano.onlymusic.util.TripleDesCipher;

import java.util.ArrayList;
import java.util.List;

public class PoetryListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    private PoetryListListener listener;
    private List poetries;
    private int textColor;
    /**
     * Decrypted names in the same order as poetries; bindHolder reads both lists by the same
     * position.
     */
    private List titles;

    public PoetryListAdapter(Context ctx, List list, PoetryListListener l)
    {
        this.context = ctx;
        this.listener = l;
        this.poetries = list;
        // Default text colour, used until setTextColor replaces it.
        this.textColor = this.context.getResources().getColor(R.color.text_color);
        this.titles = new ArrayList();
        for(int i = 0, numPoetries = this.poetries.size(); i < numPoetries; i++)
        {
            Poetry poetry =(Poetry) this.poetries.get(i);
            try {
                this.titles.add(TripleDesCipher.decrypt(poetry.getPoetryName()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount()
    {
        return this.poetries.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createPoetryHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindHolder((PoetryViewHolder)holder,position);
    }

    public void bindHolder(PoetryViewHolder h,int position)
    {
        h.title.setText((CharSequence)this.titles.get(position));
        h.title.setTextColor(this.textColor);
        // Odd rows get the list-item background. Even rows are set transparent explicitly,
        // so a recycled odd row does not carry its colour into an even one.
        if (position % 2 == 1) {
            h.root.setBackgroundColor(this.context.getResources().getColor(R.color.bg_list_item));
        } else {
            h.root.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public PoetryViewHolder createPoetryHolder(ViewGroup parent, int viewType)
    {
        View itemView= LayoutInflater.from(this.context).inflate(R.layout.item_poetry_list,parent,false);
        // One listener serves all rows. The tapped view is the row root, whose tag holds its
        // PoetryViewHolder, so the receiver can get the holder and its position from the view.
        itemView.setOnClickListener(this);
        return new PoetryViewHolder(this,itemView);
    }

    public Poetry getPoetry(int position)
    {
        // Returns the model at an adapter position, for example one taken from a tapped row's
        // holder.
        return (Poetry) this.poetries.get(position);
    }

    public void setTextColor(int color)
    {
        this.textColor = color;
        // Rebinds every row so the new colour reaches the rows already on screen.
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v)
    {
        this.listener.onPoetryListClick(v);
    }
}
