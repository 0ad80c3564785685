/*
 * Search screen activity. It builds a SearchMusicPresenter, listens on the EventBus for theme
 * changes while it is alive, and recolours its background, title bar icons and empty-list tip
 * whenever a theme arrives. The same theme handler also runs once at start-up from
 * ModuleHolder.currentTheme.
 */
package com.lordano.onlymusic.module.list.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lordano.onlymusic.R;
import com.lordano.onlymusic.base.BaseActivity;
import com.lordano.onlymusic.base.SwipeBackLayout;
import com.lordano.onlymusic.common.ModuleHolder;
import com.lordano.onlymusic.module.list.presenter.ListPresenterTag;
import com.lordano.onlymusic.module.list.presenter.SearchMusicPresenter;
import com.lordano.onlymusic.module.main.model.holder.IndexTriple;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class SearchMusicActivity extends BaseActivity<ListPresenterTag> implements SearchMusicView {
    @Bind(R.id.search_tips_list_is_empty)
    TextView vTips;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_music;
    }

    @Override
    public ListPresenterTag initPresenter() {
        return new SearchMusicPresenter(this);
    }

    @Override
    public void initView() {
        // Swipe-back is triggered from the right edge for this screen.
        setEdgeMode(SwipeBackLayout.EDGE_RIGHT);
        // Registered here and unregistered in onDestroy, so theme events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        // A plain EventBus post is not replayed to later subscribers, so the current theme is
        // applied directly to cover themes set before this screen opened.
        if (ModuleHolder.currentTheme != null) {
            onBusStationSetTheme(ModuleHolder.currentTheme);
        }
    }

    /**
     * Delivered on the main thread because the handler changes views.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBusStationSetTheme(IndexTriple holder) {
        // In the theme triple, first is the background colour, second is the tip text colour, and
        // third is the tint applied to the title bar icons.
        findViewById(R.id.activity_search_music).setBackgroundColor(holder.first);
        LinearLayout lltitle = (LinearLayout) findViewById(R.id.titleBar_title);
        // Each title bar child is cast to ImageView; a child of any other type throws
        // ClassCastException.
        for (int i = 0, count = lltitle.getChildCount(); i < count; i++) {
            ((ImageView) lltitle.getChildAt(i)).setColorFilter(holder.third);
        }
        vTips.setTextColor(holder.second);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
