/*
 * About screen: it shows the app version, follows theme changes posted on EventBus, and routes six
 * clickable entries to an update check, a group-join helper or BrowserActivity with a decrypted
 * URL. initView registers the activity with the default EventBus and onDestroy unregisters it.
 * Theme colours are applied once at start from ModuleHolder.currentTheme when set, then again on
 * each IndexTriple event.
 */
package com.lordano.onlymusic.module.settings.view;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lordano.onlymusic.R;
import com.lordano.onlymusic.common.AlbumArtCache;
import com.lordano.onlymusic.common.ModuleHolder;
import com.lordano.onlymusic.base.BaseActivity;
import com.lordano.onlymusic.base.SwipeBackLayout;
import com.lordano.onlymusic.module.main.model.holder.IndexTriple;
import com.lordano.onlymusic.module.settings.presenter.AboutMeContract;
import com.lordano.onlymusic.module.settings.presenter.AboutMePresenter;
import com.lordano.onlymusic.util.PushChannelHelper;
import com.lordano.onlymusic.util.ToastUtils;
import com.lordano.onlymusic.util.TripleDesCipher;
import com.lordano.onlymusic.util.ViewTreeUtils;
import com.umeng.update.UmengUpdateAgent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class AboutMeActivity extends BaseActivity implements AboutMeChangeListener {
    /**
     * Views
     */
    @Bind(R.id.about_me_version)
    TextView vVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_me;
    }

    /**
     * Returned through createPresenter; the presenter keeps this activity as its
     * AboutMeChangeListener.
     */
    public AboutMeContract newPresenter() {
        return new AboutMePresenter(this);
    }

    @Override
    public void initView() {
        setEdgeMode(SwipeBackLayout.EDGE_RIGHT);
        // registered EventBusStation
        EventBus.getDefault().register(this);
        String versionName = PushChannelHelper.getVersionName(this);
        int versionCode = PushChannelHelper.getVersionCode(this);
        // The version name and code fill the app_version format string in that order, e.g. "1.2"
        // and 12.
        vVersion.setText(String.format(getResources().getString(R.string.app_version), versionName, versionCode));

        // The non-sticky subscription sees only later posts, so the theme already chosen is
        // applied by hand; null means none is set yet.
        if (ModuleHolder.currentTheme != null) {
            onBusStationSetTheme(ModuleHolder.currentTheme);
        }
    }

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    /**
     * Runs on the main thread because it touches views: theme.first colours the root and cards,
     * theme.second each TextView's text, theme.third tints the title bar icons.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBusStationSetTheme(IndexTriple theme) {
        ViewGroup parent = (ViewGroup) findViewById(R.id.activity_about_me);
        parent.setBackgroundColor(theme.first);
        LinearLayout titleBar = (LinearLayout) findViewById(R.id.titleBar_title);
        int childCount = titleBar.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Each title bar child is cast to ImageView, so a child of another type throws
            // ClassCastException.
            ImageView child = (ImageView) titleBar.getChildAt(i);
            child.setColorFilter(theme.third);
        }

        List<View> views = new ArrayList<View>();
        ViewTreeUtils.collectViews(views, parent);
        int count = views.size();
        // A CardView gets the background colour; a TextView, including Button subclasses, gets the
        // text colour.
        for (int i = 0; i < count; i++) {
            View v = views.get(i);
            if (v instanceof CardView) {
                ((CardView) v).setCardBackgroundColor(theme.first);
            }
            if (v instanceof TextView) {
                ((TextView) v).setTextColor(theme.second);
            }
        }
    }

    @Override
    @OnClick({R.id.about_me_check_update, R.id.about_me_instructions, R.id.about_me_feedback,
            R.id.about_me_home, R.id.about_me_join_qq_group_geek_chat, R.id.about_me_join_qq_group_only_music})
    public void onClick(View view) {
        // One handler serves every id in @OnClick; anything else reaches default and does nothing.
        switch (view.getId()) {
            case R.id.about_me_check_update:
                UmengUpdateAgent.forceUpdate(this);
                break;
            // feedback also opens the music group
            case R.id.about_me_feedback:
            case R.id.about_me_join_qq_group_only_music:
                // The boolean from openQqAgent picks between the success toast and the shared
                // failure toast.
                if (AlbumArtCache.openQqAgent(this, "rKBDQCO-54mnXwMdSY-V3U-SsQ0zpKsZ")) {
                    ToastUtils.showToast(this, getResources().getString(R.string.tips_about_me_success_join_only_music));
                } else {
                    ToastUtils.showToast(this, getResources().getString(R.string.tips_about_me_fail_join_group));
                }
                break;
            // Braces give this case its own scope, so the home case can declare another
            // browserIntent.
            case R.id.about_me_instructions: {
                Intent browserIntent = new Intent(this, BrowserActivity.class);
                try {
                    // If decryption throws, the extra stays unset and BrowserActivity reads null
                    // for browserUrl; the activity still starts.
                    browserIntent.putExtra("browserUrl", TripleDesCipher.decrypt(TripleDesCipher.encryptedInstructionsUrl));
                } catch (Exception e) {
                }
                startActivity(browserIntent);
                break;
            }
            case R.id.about_me_home: {
                Intent browserIntent = new Intent(this, BrowserActivity.class);
                try {
                    browserIntent.putExtra("browserUrl", TripleDesCipher.decrypt(TripleDesCipher.encryptedHomeUrl));
                } catch (Exception e) {
                }
                startActivity(browserIntent);
                break;
            }
            case R.id.about_me_join_qq_group_geek_chat:
                // Same toast logic as the music group, with its own success text and the shared
                // failure text.
                if (AlbumArtCache.openQqAgent(this, "2fmdT0M16UlYEA_yI0zBO9wz_MiyuwGv")) {
                    ToastUtils.showToast(this, getResources().getString(R.string.tips_about_me_success_join_geek_chat));
                } else {
                    ToastUtils.showToast(this, getResources().getString(R.string.tips_about_me_fail_join_group));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView, so EventBus stops holding this activity once
        // it is destroyed.
        super.onDestroy();
        // EventBus relative.
        EventBus.getDefault().unregister(this);
    }
}
