package com.lordano.onlymusic.module.settings.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lordano.onlymusic.R;
import com.lordano.onlymusic.base.BaseActivity;
import com.lordano.onlymusic.base.SwipeBackLayout;
import com.lordano.onlymusic.common.AlbumArtCache;
import com.lordano.onlymusic.common.ModuleHolder;
import com.lordano.onlymusic.dao.poetrybook.PoetryDbProvider;
import com.lordano.onlymusic.dao.poetrybook.model.Poetry;
import com.lordano.onlymusic.module.main.model.holder.IndexTriple;
import com.lordano.onlymusic.module.settings.presenter.StringPresenter;
import com.lordano.onlymusic.module.settings.presenter.StringResolver;
import com.lordano.onlymusic.util.TripleDesCipher;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

public class PoetryActivity extends BaseActivity<StringResolver> implements SkinChangeListener {
    private Poetry poetry;
    /**
     * Wall-clock milliseconds, set at the end of initView; onDestroy measures display time from
     * this value.
     */
    private long startTime;
    @Bind(R.id.poetry_title)
    TextView vTitle;
    @Bind(R.id.poetry_title_bottom_line)
    View vTitleBottomLine;
    @Bind(R.id.poetry_content_bottom_line)
    View vContentBottomLine;
    @Bind(R.id.poetry_content)
    TextView vContent;


    @Override
    public int getLayoutId() {
        return R.layout.activity_poetry;
    }

    @Override
    public StringResolver initPresenter() {
        return new StringPresenter(this);
    }

    @Override
    public void initView() {
        // Unlike the other pages here, swipe-back tracks the left, right and bottom edges,
        // combined as bit flags.
        getSlidingLayout().setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT | SwipeBackLayout.EDGE_RIGHT | SwipeBackLayout.EDGE_BOTTOM);
        EventBus.getDefault().register(this);
        // The theme can be applied before poetry is parsed because the handler touches only views,
        // not poetry.
        if (ModuleHolder.currentTheme != null) {
            onBusStationSetTheme(ModuleHolder.currentTheme);
        }
        poetry = JSON.parseObject(getIntent().getStringExtra("poetry"), Poetry.class);
        try {
            vTitle.setText(TripleDesCipher.decrypt(poetry.getPoetryName()));
        } catch (Exception e) {
        }
        vContent.setText(model.resolveString(poetry.getPoetryFileName()));
        // Mark the poetry as displayed the first time it is opened
        if (!poetry.getIsDisplay()) {
            poetry.setIsDisplay(true);
            // Writing through the DAO keeps the flag, so later openings of the same entry skip
            // this block.
            PoetryDbProvider.getDaoSession().getPoetryDao().update(poetry);
        }
        // Set after the title, content and database work, so that time is not counted as display
        // time.
        startTime = System.currentTimeMillis();
    }

    @Override
    @OnClick(R.id.poetry_copyright)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.poetry_copyright:
                Intent intent = new Intent(this, BrowserActivity.class);
                try {
                    // The extra key browserUrl is what BrowserActivity receives; the intent is
                    // started even when decryption throws, only without that extra.
                    intent.putExtra("browserUrl", TripleDesCipher.decrypt(TripleDesCipher.encryptedCopyrightUrl));
                } catch (Exception e) {
                }
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        Map<String, String> eventParameters = new HashMap<>();
        // Integer division truncates to whole seconds: opened at 1,000,000 ms and closed at
        // 1,007,500 ms gives 7500 / 1000 = 7.
        int displayTime = (int) ((System.currentTimeMillis() - startTime) / 1000);
        try {
            eventParameters.put("PoetryName", TripleDesCipher.decrypt(poetry.getPoetryName()));
            eventParameters.put("SongTrigger", TripleDesCipher.decrypt(poetry.getSongTrigger()));
            com.umeng.a.b_2.a(this, "SmallArt", eventParameters, displayTime);
        } catch (Exception e) {
        }
        // This call is outside the try block, so the tag is added even when decryption or the
        // reporting call throws.
        AlbumArtCache.addPushTag(this, "HideEvent");
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBusStationSetTheme(IndexTriple triple) {
        findViewById(R.id.activity_poetry).setBackgroundColor(triple.first);
        LinearLayout layoutTitleBar = (LinearLayout) findViewById(R.id.titleBar_title);
        // Children of titleBar_title are cast to ImageView, and children of
        // poetry_bottom_info_container to TextView, so any other view type in either container
        // throws ClassCastException.
        int childCount = layoutTitleBar.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ImageView imageView = (ImageView) layoutTitleBar.getChildAt(i);
            imageView.setColorFilter(triple.third);
        }
        vTitle.setTextColor(triple.third);
        vTitleBottomLine.setBackgroundColor(triple.third);
        // Body text takes the second colour, while the title, dividers and footer text take the
        // third; the first colour is the background.
        vContent.setTextColor(triple.second);
        vContentBottomLine.setBackgroundColor(triple.third);
        LinearLayout vContainer = (LinearLayout) findViewById(R.id.poetry_bottom_info_container);
        childCount = vContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            TextView textView = (TextView) vContainer.getChildAt(i);
            textView.setTextColor(triple.third);
        }
    }

}
