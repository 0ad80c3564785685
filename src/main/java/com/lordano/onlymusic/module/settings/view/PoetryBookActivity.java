/*
 * Pages through the poetry books from model.getPoetryBooks() in a ViewPager linked to a
 * SpringIndicator, with this activity as the click listener of the pager adapter. A click reads
 * the pager's current item, looks up that book and opens PoetryListActivity with its id under
 * "bookId". While the activity is alive it is registered on the default EventBus, so theme events
 * recolour the background and the title bar icons.
 */
package com.lordano.onlymusic.module.settings.view;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.lordano.onlymusic.R;
import com.lordano.onlymusic.base.BaseActivity;
import com.lordano.onlymusic.base.SwipeBackLayout;
import com.lordano.onlymusic.common.ModuleHolder;
import com.lordano.onlymusic.dao.poetrybook.model.PoetryBook;
import com.lordano.onlymusic.module.main.model.holder.IndexTriple;
import com.lordano.onlymusic.module.settings.presenter.SongListPresenter;
import com.lordano.onlymusic.module.settings.presenter.SongListSource;
import com.lordano.onlymusic.module.settings.view.adapter.PoetryBookPagerAdapter;
import com.lordano.onlymusic.module.settings.view.adapter.PoetryBookPagerListener;
import com.lordano.onlymusic.util.Logger;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import github.chenupt.springindicator.SpringIndicator;

import java.util.List;

public class PoetryBookActivity extends BaseActivity<SongListSource> implements PoetryBookPagerListener, PoetryChangeListener {

    @Bind(R.id.poetry_book_indicator)
    SpringIndicator vIndicator;
    @Bind(R.id.poetry_book_viewpager)
    ViewPager vViewPager;
    /**
     * Kept so click handling can map the current page index back to a book; it is the same list
     * the pager adapter was built with.
     */
    private List<PoetryBook> books;

    @Override
    public int getLayoutId() {
        return R.layout.activity_poetry_book;
    }

    @Override
    public SongListSource initPresenter() {
        return new SongListPresenter(this);
    }

    @Override
    public void initView() {
        setEdgeMode(SwipeBackLayout.EDGE_RIGHT);
        // The swipe-back edge zone is widened to the element_margin_big dimension, in pixels.
        getSlidingLayout().setEdgeSize(getResources().getDimensionPixelSize(R.dimen.element_margin_big));
        EventBus.getDefault().register(this);
        if (ModuleHolder.currentTheme != null) {
            onBusStationSetTheme(ModuleHolder.currentTheme);
        }
        books = model.getPoetryBooks();
        vViewPager.setAdapter(new PoetryBookPagerAdapter(this, books, this));
        vIndicator.setViewPager(vViewPager);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBusStationSetTheme(IndexTriple triple) {
        findViewById(R.id.activity_poetry_book).setBackgroundColor(triple.first);
        LinearLayout layoutTitleBar = (LinearLayout) findViewById(R.id.titleBar_title);
        int childCount = layoutTitleBar.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ImageView imageView = (ImageView) layoutTitleBar.getChildAt(i);
            imageView.setColorFilter(triple.third);
        }
    }

    @Override
    public void onViewPagerItemClick(View v) {
        Logger.log("vViewPager.getCurrentItem(): " + vViewPager.getCurrentItem());
        Bundle bundle = new Bundle();
        // The current item is used as an index into books, so the pages must follow the order of
        // books; on the third page, for example, getCurrentItem() is 2 and the id of books.get(2)
        // is sent.
        bundle.putLong("bookId", books.get(vViewPager.getCurrentItem()).getId());
        launchActivityInLeft(PoetryListActivity.class, bundle);
    }

}
