/*
 * Lists the poems of one poetry book in a RecyclerView fed by model.getPoetryBookItems. The book
 * is chosen by the "bookId" extra that PoetryBookActivity puts in its bundle. An empty list
 * reveals the empty tips text, and the theme recolours the background, the title bar icons, the
 * row text and the tips. Tapping a row serialises that Poetry to JSON and launches PoetryActivity,
 * which parses it back from the "poetry" extra.
 */
package com.lordano.onlymusic.module.settings.view;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.lordano.onlymusic.R;
import com.lordano.onlymusic.base.BaseActivity;
import com.lordano.onlymusic.base.SwipeBackLayout;
import com.lordano.onlymusic.common.ModuleHolder;
import com.lordano.onlymusic.dao.poetrybook.model.Poetry;
import com.lordano.onlymusic.module.main.model.holder.IndexTriple;
import com.lordano.onlymusic.module.settings.presenter.SongsByPlaylistPresenter;
import com.lordano.onlymusic.module.settings.presenter.SongsByPlaylistSource;
import com.lordano.onlymusic.module.settings.view.adapter.PoetryListAdapter;
import com.lordano.onlymusic.module.settings.view.adapter.PoetryListListener;
import com.lordano.onlymusic.module.settings.view.adapter.PoetryViewHolder;
import com.lordano.onlymusic.widget.SlideInAdapter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class PoetryListActivity extends BaseActivity<SongsByPlaylistSource> implements PoetryListListener, RewardChangeListener {
    @Bind(R.id.poetry_list)
    RecyclerView vPoetryRecyclerView;
    @Bind(R.id.poetry_list_empty_tips)
    TextView vTipsListEmpty;
    private LinearLayoutManager layoutManager;
    /**
     * Id of the book whose poems are listed, read once in initView.
     */
    private long bookId;
    private PoetryListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_poetry_list;
    }

    @Override
    public SongsByPlaylistSource initPresenter() {
        return new SongsByPlaylistPresenter(this);
    }

    @Override
    public void initView() {
        setEdgeMode(SwipeBackLayout.EDGE_RIGHT);
        EventBus.getDefault().register(this);
        // getExtras() must be non-null, so this activity has to be started with a bundle; a
        // missing key yields getLong's default of 0.
        bookId = getIntent().getExtras().getLong("bookId");
        vPoetryRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        vPoetryRecyclerView.setLayoutManager(layoutManager);
        vPoetryRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new PoetryListAdapter(this, model.getPoetryBookItems(bookId), this);
        vPoetryRecyclerView.setAdapter(adapter);
        // The tips are only ever made visible here; since the list is loaded once, a non-empty
        // start leaves them at the layout's visibility.
        if (adapter.getItemCount() == 0) {
            vTipsListEmpty.setVisibility(View.VISIBLE);
        }
        com.b.a.b.a_2 animScrollListener = new com.b.a.b.a_2();
        animScrollListener.a(new SlideInAdapter());
        vPoetryRecyclerView.setOnScrollListener(animScrollListener);
        // The theme comes last because its handler calls adapter.setTextColor, which needs the
        // adapter created above.
        if (ModuleHolder.currentTheme != null) {
            onBusStationSetTheme(ModuleHolder.currentTheme);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBusStationSetTheme(IndexTriple triple) {
        findViewById(R.id.activity_poetry_list).setBackgroundColor(triple.first);
        LinearLayout layoutTitleBar = (LinearLayout) findViewById(R.id.titleBar_title);
        int childCount = layoutTitleBar.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ImageView imageView = (ImageView) layoutTitleBar.getChildAt(i);
            imageView.setColorFilter(triple.third);
        }
        // Row text and the empty tips share the second colour, while the title bar icons use the
        // third.
        adapter.setTextColor(triple.second);
        vTipsListEmpty.setTextColor(triple.second);
    }

    @Override
    public void onPoetryListClick(View v) {
        // The clicked view's tag is expected to be its PoetryViewHolder; getAdapterPosition maps
        // that holder to its current position in the adapter.
        PoetryViewHolder viewHolder = (PoetryViewHolder) v.getTag();
        int position = viewHolder.getAdapterPosition();
        Poetry poetry = adapter.getPoetry(position);
        Intent intent = new Intent(this, PoetryActivity.class);
        // The key "poetry" and the JSON form must match what PoetryActivity.initView parses with
        // JSON.parseObject.
        intent.putExtra("poetry", JSON.toJSONString(poetry));
        launchIntentInLeft(intent);
    }

}
