/*
 * Screen that lists received push messages in a vertical RecyclerView, whose adapter is built over
 * the presenter's items. An empty-list tip is shown when the adapter starts with no items, and it
 * is hidden when a new message arrives over the default EventBus. The activity registers on the
 * bus in initView and applies the current theme there. It also applies later theme events, and it
 * unregisters in onDestroy.
 */
package com.lordano.onlymusic.module.settings.view;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lordano.onlymusic.R;
import com.lordano.onlymusic.base.BaseActivity;
import com.lordano.onlymusic.base.SwipeBackLayout;
import com.lordano.onlymusic.common.ModuleHolder;
import com.lordano.onlymusic.dao.pushmessage.model.PushMessage;
import com.lordano.onlymusic.module.main.model.holder.IndexTriple;
import com.lordano.onlymusic.module.settings.presenter.ListPresenter;
import com.lordano.onlymusic.module.settings.presenter.ListSource;
import com.lordano.onlymusic.module.settings.view.adapter.PushMessageAdapter;
import com.lordano.onlymusic.widget.SlideInAdapter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class SystemMessageActivity extends BaseActivity
        implements SettingsChangeListener {
    @Bind(R.id.system_message_list) RecyclerView vMessageListView;
    @Bind(R.id.system_message_empty_list_tips) TextView vTipslistIsEmpty;
    /**
     * adapter is created in initView, and both bus handlers use it, so they depend on initView
     * having run.
     */
    private PushMessageAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_message;
    }

    public ListSource createPresenter() {
        return new ListPresenter(this);
    }

    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    @Override
    public void initView() {
        setEdgeMode(SwipeBackLayout.EDGE_RIGHT);

        EventBus.getDefault().register(this);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        vMessageListView.setLayoutManager(layoutManager);
        vMessageListView.setItemAnimator(new DefaultItemAnimator());

        // The adapter is given the model's items, read through ListSource, the type
        // createPresenter returns.
        adapter = new PushMessageAdapter(this, ((ListSource) model).getItems());
        com.b.a.b.a_2 scrollListener = new com.b.a.b.a_2();
        scrollListener.a(new SlideInAdapter());
        vMessageListView.setOnScrollListener(scrollListener);
        vMessageListView.setAdapter(adapter);
        // The tip is switched on here only when the list starts empty. Otherwise it keeps its
        // layout visibility.
        if (adapter.getItemCount() == 0) {
            vTipslistIsEmpty.setVisibility(View.VISIBLE);
        }

        if (ModuleHolder.currentTheme != null) {
            onBusStationSetTheme(ModuleHolder.currentTheme);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBusStationSetTheme(IndexTriple colors) {
        // Every child of titleBar_title is cast to ImageView, so that bar must contain only image
        // views or theming throws.
        findViewById(R.id.activity_system_message).setBackgroundColor(colors.first);
        LinearLayout vContent = (LinearLayout) findViewById(R.id.titleBar_title);
        int count = vContent.getChildCount();
        for (int i = 0; i < count; i++) {
            ((ImageView) vContent.getChildAt(i)).setColorFilter(colors.third);
        }

        // The adapter receives the whole color set. The empty tip uses colors.second, unlike the
        // title-bar icons, which use colors.third.
        adapter.setColors(colors);

        vTipslistIsEmpty.setTextColor(colors.second);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBusStationPushNewMessage(PushMessage message) {
        // Adding a message makes the list non-empty, so the tip is hidden. Nothing here shows it
        // again.
        adapter.addMessage(message);
        if (vTipslistIsEmpty.getVisibility() == View.VISIBLE) {
            vTipslistIsEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {

    }

}
