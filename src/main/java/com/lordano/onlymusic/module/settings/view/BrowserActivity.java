/*
 * Web page viewer: initView configures vMusicBrowser, loads the URL from the browserUrl intent
 * extra and applies the current theme, and EventBus theme events later recolour the root and title
 * bar icons. The back key steps back through the WebView's history before falling through to the
 * default handling. EventBus registration runs from initView to onDestroy.
 */
package com.lordano.onlymusic.module.settings.view;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.lordano.onlymusic.R;
import com.lordano.onlymusic.common.ModuleHolder;
import com.lordano.onlymusic.base.BaseActivity;
import com.lordano.onlymusic.base.SwipeBackLayout;
import com.lordano.onlymusic.module.main.model.holder.IndexTriple;
import com.lordano.onlymusic.module.settings.presenter.BrowserContract;
import com.lordano.onlymusic.module.settings.presenter.BrowserPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class BrowserActivity extends BaseActivity implements BrowserChangeListener {
    @Bind(R.id.music_browser)
    WebView vMusicBrowser;

    @Override
    public int getLayoutId() {
        return R.layout.activity_browser;
    }

    public BrowserContract newPresenter() {
        return new BrowserPresenter(this);
    }

    @Override
    public void initView() {
        // Enables edge tracking on the left, right and bottom edges at once by OR-ing the three
        // SwipeBackLayout flags into one mask.
        getSlidingLayout().setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT | SwipeBackLayout.EDGE_RIGHT | SwipeBackLayout.EDGE_BOTTOM);
        // registered EventBusStation
        EventBus.getDefault().register(this);
        // init webView.
        WebSettings settings = vMusicBrowser.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true);
        // Wide viewport with overview mode lays pages out at their declared width and zooms out to
        // fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        // use cached content when available.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Transparent so the themed root background shows wherever the page draws nothing.
        vMusicBrowser.setBackgroundColor(Color.TRANSPARENT);
        vMusicBrowser.requestFocusFromTouch();
        vMusicBrowser.setWebViewClient(new BrowserWebViewClient(this));
        // A missing extra yields null, which is passed straight to loadUrl.
        String url = getIntent().getStringExtra("browserUrl");
        vMusicBrowser.loadUrl(url);

        if (ModuleHolder.currentTheme != null) {
            onBusStationSetTheme(ModuleHolder.currentTheme);
        }
    }

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBusStationSetTheme(IndexTriple theme) {
        ViewGroup parent = (ViewGroup) findViewById(R.id.activity_browser);
        parent.setBackgroundColor(theme.first);
        LinearLayout titleBar = (LinearLayout) findViewById(R.id.titleBar_title);
        int childCount = titleBar.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ImageView child = (ImageView) titleBar.getChildAt(i);
            child.setColorFilter(theme.third);
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // EventBus relative.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only while the WebView has history; otherwise the default
        // handling runs, which normally finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && vMusicBrowser.canGoBack()) {
            vMusicBrowser.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
