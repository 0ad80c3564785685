/*
 * Runs the main music screen. It asks the presenter for the list and control-panel fragments,
 * which come back through the FragmentReadyCallbacks methods and are placed into their containers.
 * initView also starts and binds MusicPlayerService, restores a saved color theme and applies it,
 * and registers on EventBus so later theme posts repaint the title bar and background. musicPlayer
 * is read by onBackPressed and onDestroy but is not assigned in this class, so both depend on the
 * service connection having set it. Title-bar clicks open the settings or record-list screens.
 */
package com.lordano.onlymusic;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.PorterDuff;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.android.pushservice.PushManager;
import com.lordano.onlymusic.common.AlbumArtCache;
import com.lordano.onlymusic.common.ModuleHolder;
import com.lordano.onlymusic.base.BaseActivity;
import com.lordano.onlymusic.module.list.view.RecordListActivity;
import com.lordano.onlymusic.module.main.presenter.MusicControl;
import com.lordano.onlymusic.module.main.presenter.MusicPresenter;
import com.lordano.onlymusic.module.main.model.holder.IndexTriple;
import com.lordano.onlymusic.module.main.view.FragmentReadyCallbacks;
import com.lordano.onlymusic.module.main.view.MusicListFragment;
import com.lordano.onlymusic.module.main.view.MusicPanelFragment;
import com.lordano.onlymusic.module.settings.view.SettingsActivity;
import com.lordano.onlymusic.service.MusicPlayerService;
import com.lordano.onlymusic.util.PrefsHelper;
import com.lordano.onlymusic.util.TripleDesCipher;
import com.umeng.update.UmengUpdateAgent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * OnlyMusic 主要交互界面
 */
public class OnlyMusicActivity extends BaseActivity implements FragmentReadyCallbacks {

    /**
     * 底部的音乐操作面板Fragment
     */
    MusicPanelFragment musicPanelFragment;

    /**
     * 用于绑定音乐播放Service
     */
    private ServiceConnection serviceConnection;

    /**
     * Must be set before either ready callback runs, otherwise beginTransaction is called on null;
     * initView assigns it before it asks for the panel and the list.
     */
    private FragmentManager fragmentManager;

    /**
     * 进行播放控制
     */
    IMusicPlayer musicPlayer;

    @Bind(R.id.activity_only_music) LinearLayout vActivityContainer;

    @Bind(R.id.titleBar_title) LinearLayout vTitleImage;

    @Bind(R.id.titleBar_settings) ImageView vSettings;   // 标题栏：设置界面

    @Bind(R.id.titleBar_playlist) ImageView vSelectMusic;  // 标题栏：选歌界面

    /**
     * commit schedules the replacement rather than running it at once, so the list fragment is not
     * yet attached when this method returns.
     */
    @Override
    public void onMusicListReady(MusicListFragment musicListFragment) {
        // 替换中间的列表
        fragmentManager.beginTransaction()
                .replace(R.id.music_list_container, musicListFragment)
                .commit();
    }

    @Override
    public void onMusicPanelReady(MusicPanelFragment musicPanelFragment) {
        // 替换底部的控制面板
        fragmentManager.beginTransaction()
                .replace(R.id.music_panel_container, musicPanelFragment)
                .commit();
        this.musicPanelFragment = musicPanelFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_only_music;
    }

    public MusicControl initPresenter() {
        // 创建控制对象
        return new MusicPresenter(this);
    }

    @Override
    public void initView() {
        setSwipeBackEnabled(false);

        // Registered here and unregistered in onDestroy; while registered, every IndexTriple
        // posted to the default bus reaches onBusStationSetTheme on the main thread.
        EventBus.getDefault().register(OnlyMusicActivity.this);

        // Fragment管理员
        fragmentManager = getFragmentManager();

        ((MusicControl) model).showPanel();
        ((MusicControl) model).showList();

        // 后台服务业务
        serviceConnection = new MusicServiceConnection(this);
        Intent intent = new Intent(this, MusicPlayerService.class);
        // Starting the service as well as binding to it keeps it running after onDestroy unbinds,
        // so playback can outlive this screen; BIND_AUTO_CREATE creates the service if it does not
        // exist yet.
        startService(intent);
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

        AlbumArtCache.checkTamper();

        // 自动升级
        UmengUpdateAgent.update(this);

        PushManager.enableLbs(getApplicationContext());
        // 推送启动
        PushManager.startWork(getApplicationContext(),
                0, TripleDesCipher.encryptedM);

        // 读档
        int themeColor = PrefsHelper.getInt(this, "themeBackgroundColor", -1);
        // getInt's default of -1 means nothing was saved, and 0 is rejected too. For a saved
        // background such as 0xFF303030, a new triple is built with the background in first, the
        // body text color in second and the title text color in third.
        if (-1 != themeColor && 0 != themeColor) {
            ModuleHolder.currentTheme = new IndexTriple();
            ModuleHolder.currentTheme.first = themeColor;
            ModuleHolder.currentTheme.third = PrefsHelper.getIntOrDefault(this, "themeTitleTextColor");
            ModuleHolder.currentTheme.second = PrefsHelper.getIntOrDefault(this, "themeBodyTextColor");
        }
        // Also reached when nothing was loaded but ModuleHolder already holds a theme, so the
        // screen repaints with that theme; with neither, the layout's own colors stay.
        if (ModuleHolder.currentTheme != null) {
            onBusStationSetTheme(ModuleHolder.currentTheme);
        }
    }

    @Override
    public Object createModel() {
        return initPresenter();
    }

  /*============================================= Events  ========================================================*/

    /**
     * 拦截手机"返回键"处理
     */
    @Override
    public void onBackPressed() {
        try {
            // While music plays, back moves the whole task to the background instead of finishing,
            // which keeps this activity and its binding alive; when nothing plays, or the service
            // call fails, back behaves normally.
            if (musicPlayer.isPlaying()) {
                moveTaskToBack(true);
            } else {
                super.onBackPressed();
            }
        } catch (RemoteException e) {
            super.onBackPressed();
        }
    }

    /**
     * 接收换肤消息
     *
     * @param indexTriple 第一个参数为背景颜色，第二个参数为文本颜色
     */
    @SuppressWarnings("deprecation")
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBusStationSetTheme(IndexTriple indexTriple) {
        vActivityContainer.setBackgroundColor(indexTriple.first);

        // 改变标题栏的颜色
        int childCount = vTitleImage.getChildCount();
        // Every child of the title bar is cast to ImageView, so adding any other view type there
        // throws ClassCastException.
        for (int i = 0; i < childCount; i++) {
            ((ImageView) vTitleImage.getChildAt(i)).setColorFilter(indexTriple.third);
        }

        // Example: a triple of (default_background, text_color, text_color) clears both icon
        // filters. Any title color other than text_color tints both icons with MULTIPLY. A default
        // title color with a non-default background or body color leaves the icons as they were.
        if (getResources().getColor(R.color.text_color) == indexTriple.third) {
            if (getResources().getColor(R.color.default_background) == indexTriple.first &&
                    getResources().getColor(R.color.text_color) == indexTriple.second) {
                vSettings.clearColorFilter();
                vSelectMusic.clearColorFilter();
            }
        } else {
            vSettings.setColorFilter(indexTriple.third, PorterDuff.Mode.MULTIPLY);
            vSelectMusic.setColorFilter(indexTriple.third, PorterDuff.Mode.MULTIPLY);
        }
    }

    @OnClick({R.id.titleBar_settings, R.id.titleBar_playlist})
    @Override
    public void onClick(View v) {
        // Any id other than these two is ignored.
        switch (v.getId()) {
            case R.id.titleBar_settings:
                launchActivityInLeft(SettingsActivity.class);
                break;
            case R.id.titleBar_playlist:
                launchActivityInRight(RecordListActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Runs before unbindService; a RemoteException is swallowed so that unbinding,
            // unregistering and super.onDestroy still run.
            if (!musicPlayer.isPlaying()) {
                musicPlayer.previous();
            }
        } catch (RemoteException ignored) {
        }
        unbindService(serviceConnection); // 销毁服务时，解除绑定
        EventBus.getDefault().unregister(OnlyMusicActivity.this);
        super.onDestroy();
    }
}
