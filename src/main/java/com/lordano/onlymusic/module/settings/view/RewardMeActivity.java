/*
 * Shows a themed screen with a tip text, a web page and two images, backed by a TextPresenter that
 * is handed this activity. initView sets the swipe edge, subscribes to EventBus, asks the
 * presenter for one text and a text array, and configures and loads the web page. It then applies
 * ModuleHolder.currentTheme if one is already set. showText and showTexts put the strings on
 * screen. Themes posted later recolour the screen through onBusStationSetTheme until onDestroy
 * unsubscribes.
 */
package com.lordano.onlymusic.module.settings.view;

import android.graphics.Color;
import android.os.Process;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lordano.onlymusic.R;
import com.lordano.onlymusic.base.BaseActivity;
import com.lordano.onlymusic.base.SwipeBackLayout;
import com.lordano.onlymusic.common.ModuleHolder;
import com.lordano.onlymusic.module.main.model.holder.IndexTriple;
import com.lordano.onlymusic.module.settings.presenter.LifecycleContract;
import com.lordano.onlymusic.module.settings.presenter.TextPresenter;
import com.lordano.onlymusic.util.TripleDesCipher;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Screen with a tip text, a web page and two images. Its colours follow the shared theme held in
 * ModuleHolder.currentTheme.
 */
public class RewardMeActivity extends BaseActivity implements SettingsTextCallback {

    @Bind(R.id.reward_me_tips)
    TextView vRewardTips;
    @Bind(R.id.reward_me_webview)
    WebView vRewardMeListWebView;
    @Bind(R.id.reward_me_from_wechat)
    ImageView vRewardMeFromWeChat;
    @Bind(R.id.reward_me_from_alipay)
    ImageView vRewardMeFromAlipay;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reward_me;
    }

    @Override
    public LifecycleContract createPresenter() {
        return new TextPresenter(this);
    }

    @Override
    public void initView() {
        setEdgeMode(SwipeBackLayout.EDGE_RIGHT);
        // The matching unregister is in onDestroy; without it the bus would keep delivering to,
        // and holding, the destroyed activity.
        EventBus.getDefault().register(this);
        ((LifecycleContract) model).loadText();
        ((LifecycleContract) model).loadTexts();
        setupWebView();
        // An ordinary EventBus post is not replayed to a subscriber that registers later, so a
        // theme chosen before this screen opened is applied here from the shared holder.
        if (ModuleHolder.currentTheme != null)
            onBusStationSetTheme(ModuleHolder.currentTheme);
    }

    private void setupWebView() {
        WebSettings webSettings = vRewardMeListWebView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        // LOAD_CACHE_ELSE_NETWORK serves any cached copy, even an expired one, and uses the
        // network only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        vRewardMeListWebView.setBackgroundColor(Color.TRANSPARENT);
        vRewardMeListWebView.requestFocusFromTouch();
        vRewardMeListWebView.setWebViewClient(new RewardWebViewClient(this));
        try {
            // The page address is kept encrypted and decrypted just before loading; if decryption
            // throws, the app's own process is ended.
            vRewardMeListWebView.loadUrl(TripleDesCipher.decrypt(TripleDesCipher.encryptedRewardListUrl));
        } catch (Exception e) {
            Process.killProcess(Process.myPid());
        }
    }

    @Override
    public void showText(String text) {
        vRewardTips.setText(text);
    }

    @Override
    public void showTexts(String[] texts) {
        // texts must hold at least two entries: [0] feeds the WeChat image and [1] the Alipay
        // one.
        Picasso.with(this)
                .load(texts[0])
                .placeholder(R.mipmap.img_reward_me_from_wechat)
                .error(R.mipmap.img_reward_me_from_wechat)
                .into(vRewardMeFromWeChat);
        // Like the first request, this one shows the bundled picture while loading and keeps it if
        // the download fails, so the slot is never left empty.
        Picasso.with(this)
                .load(texts[1])
                .placeholder(R.mipmap.img_reward_me_from_zhifubao)
                .error(R.mipmap.img_reward_me_from_zhifubao)
                .into(vRewardMeFromAlipay);
    }

    @Override
    public void onClick(View v) {

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBusStationSetTheme(IndexTriple busSetTheme) {
        findViewById(R.id.activity_support_me).setBackgroundColor(busSetTheme.first);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.titleBar_title);
        // Every child of the title bar is cast to ImageView, so any other view type there throws
        // ClassCastException. first colours the root background; third tints these icons and the
        // tip text.
        int count = linearLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            ImageView colorFilterImageView = (ImageView) linearLayout.getChildAt(i);
            colorFilterImageView.setColorFilter(busSetTheme.third);
        }
        vRewardTips.setTextColor(busSetTheme.third);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
