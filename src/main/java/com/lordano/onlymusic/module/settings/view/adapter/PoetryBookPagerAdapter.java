/*
 * Feeds a ViewPager one page per PoetryBook, each page showing a cover image that Picasso loads
 * from a fixed drawable resource. All page views are inflated up front in the constructor and kept
 * in pageViews. instantiateItem and destroyItem only attach and detach the same stored view for
 * each position. A tap on a cover image is passed to the PoetryBookPagerListener with the tapped
 * view, and page titles come from the book names.
 */
package com.lordano.onlymusic.module.settings.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.lordano.onlymusic.R;
import com.lordano.onlymusic.dao.poetrybook.model.PoetryBook;

import java.util.ArrayList;
import java.util.List;

public class PoetryBookPagerAdapter extends PagerAdapter implements View.OnClickListener {

    private Context context;
    private PoetryBookPagerListener listener;
    private List books;
    private List pageViews;
    /**
     * Cover drawables indexed by page position, parallel to books and pageViews.
     */
    private int[] imageResIds;

    public PoetryBookPagerAdapter(Context ctx, List list, PoetryBookPagerListener l)
    {
        this.context = ctx;
        this.listener = l;
        this.books=list;
        int numPics=this.books.size();
        // cover images of the first three books
        this.imageResIds = new int[numPics];
        this.imageResIds[0] = R.mipmap.img_lian;
        this.imageResIds[1] = R.mipmap.img_xi;
        this.imageResIds[2] = R.mipmap.img_uu;
        this.pageViews=new ArrayList();
        for(int i = 0; i < numPics; i++)
        {
            // Inflated without a parent because the pager container is not known yet; the view is
            // attached later in instantiateItem.
            View pageView= LayoutInflater.from(ctx).inflate(R.layout.item_poetry_book_pager,null,false);
            pageView.findViewById(R.id.item_poetry_book_image).setOnClickListener(this);
            this.pageViews.add(pageView);
        }
    }

    @Override
    public int getCount()
    {
        return this.books.size();
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return ((PoetryBook) this.books.get(position)).getBookName();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        LinearLayout pageView=(LinearLayout) this.pageViews.get(position);
        AppCompatImageView coverView=(AppCompatImageView)pageView.findViewById(R.id.item_poetry_book_image);
        // The placeholder shows until Picasso finishes loading the cover into the view.
        Picasso.with(this.context).load(this.imageResIds[position]).placeholder(R.mipmap.img_default_record_album).into(coverView);
        container.addView((View) this.pageViews.get(position));
        // The page view itself is returned as the key, so isViewFromObject can use a plain
        // identity check.
        return pageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        // Only detaches the view. It stays in pageViews and is attached again by the next
        // instantiateItem for that position.
        container.removeView((View) this.pageViews.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    @Override
    public void onClick(View view)
    {
        this.listener.onViewPagerItemClick(view);
    }
}
