/*
 * Shows the model's playlists in a vertical RecyclerView, with row gestures handled by an
 * ItemTouchHelper driven by PlaylistItemTouchCallback. initView builds the list and registers with
 * the default EventBus, so theme events reach onBusStationSetTheme, which recolours the page, the
 * title bar icons and the adapter. onDestroy posts the playlists list on the bus when
 * model.isChanged() is true, then unregisters, pairing the registration made in initView.
 */
package com.lordano.onlymusic.module.settings.view;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.lordano.onlymusic.R;
import com.lordano.onlymusic.base.BaseActivity;
import com.lordano.onlymusic.base.SwipeBackLayout;
import com.lordano.onlymusic.common.ModuleHolder;
import com.lordano.onlymusic.module.main.model.holder.IndexTriple;
import com.lordano.onlymusic.module.settings.presenter.PlaylistPresenter;
import com.lordano.onlymusic.module.settings.presenter.PlaylistPresenterContract;
import com.lordano.onlymusic.module.settings.view.adapter.PlaylistAdapter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class PlaylistActivity extends BaseActivity<PlaylistPresenterContract> implements PlaylistChangeListener {

    @Bind(R.id.playlist_list)
    RecyclerView vPlaylist;
    private LinearLayoutManager layoutManager;
    /**
     * Raw List from model.getPlaylists(); this same reference is handed to the adapter and later
     * posted as the event in onDestroy.
     */
    List playlists;
    PlaylistAdapter adapter;
    private ItemTouchHelper itemTouchHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_playlist;
    }

    @Override
    public PlaylistPresenterContract initPresenter() {
        return new PlaylistPresenter(this);
    }

    @Override
    public void initView() {
        setEdgeMode(SwipeBackLayout.EDGE_RIGHT);
        EventBus.getDefault().register(this);
        // A fixed size lets the RecyclerView skip re-measuring itself when the adapter's content
        // changes.
        vPlaylist.setHasFixedSize(true);
        vPlaylist.setItemAnimator(new DefaultItemAnimator());
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        vPlaylist.setLayoutManager(layoutManager);
        playlists = model.getPlaylists();
        adapter = new PlaylistAdapter(this, playlists);
        vPlaylist.setAdapter(adapter);
        itemTouchHelper = new ItemTouchHelper(new PlaylistItemTouchCallback(this));
        itemTouchHelper.attachToRecyclerView(vPlaylist);
        // The theme is applied last because the handler calls adapter.setColors, and adapter is
        // null before it is set above. A null currentTheme leaves the colours from the layout.
        if (ModuleHolder.currentTheme != null) {
            onBusStationSetTheme(ModuleHolder.currentTheme);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        // Publish the playlists only when the presenter reports a change
        if (model.isChanged()) {
            // The list object itself is the event, so subscribers receive it by its List type.
            EventBus.getDefault().post(playlists);
        }
        // Unregistering here, before super.onDestroy, stops theme events from reaching this
        // activity's views once it is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBusStationSetTheme(IndexTriple triple) {
        // The first colour sets the page background, the third tints the title bar icons, and the
        // adapter receives the whole triple.
        findViewById(R.id.activity_playlist).setBackgroundColor(triple.first);
        LinearLayout layoutTitleBar = (LinearLayout) findViewById(R.id.titleBar_title);
        // Every child of titleBar_title is cast to ImageView, so adding any other view type to the
        // title bar throws ClassCastException.
        int childCount = layoutTitleBar.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ImageView imageView = (ImageView) layoutTitleBar.getChildAt(i);
            imageView.setColorFilter(triple.third);
        }
        adapter.setColors(triple);
    }

}
