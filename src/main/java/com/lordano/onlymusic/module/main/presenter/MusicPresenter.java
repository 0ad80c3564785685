/*
 * Relays calls in both directions between a FragmentReadyCallbacks view and a MainNavigator model.
 * showPanel and showList go down to the model. showMusicList and showMusicPanel carry fragments
 * back up to the view as onMusicListReady and onMusicPanelReady.
 */
package com.lordano.onlymusic.module.main.presenter;

import com.lordano.onlymusic.base.BaseModelHolder;
import com.lordano.onlymusic.module.main.model.MainNavigator;
import com.lordano.onlymusic.module.main.model.MainNavigatorImpl;
import com.lordano.onlymusic.module.main.view.FragmentReadyCallbacks;
import com.lordano.onlymusic.module.main.view.MusicListFragment;
import com.lordano.onlymusic.module.main.view.MusicPanelFragment;

/**
 * 音乐控制器，
 * 把两个fragment就绪的回调转交给视图，
 * 并通过model切换面板和列表的显示
 */

public class MusicPresenter extends BaseModelHolder<FragmentReadyCallbacks,MainNavigator>
                                implements MusicControl, MusicPanelCallback {

    public MusicPresenter(FragmentReadyCallbacks source) {
        super(source);
    }

    /**
     * Passes itself into MainNavigatorImpl, which is how the model can reach the fragment
     * callbacks below.
     */
    @Override
    public MainNavigator createModel() {
        return new MainNavigatorImpl(this);
    }

    /**
     * showMusicList and showMusicPanel pass the fragment straight to the view with no checks, so a
     * null arrives as is.
     */
    @Override
    public void showMusicList(MusicListFragment listFragment) {
        source.onMusicListReady(listFragment);
    }

    @Override
    public void showMusicPanel(MusicPanelFragment musicFragment) {
        source.onMusicPanelReady(musicFragment);
    }


    /**
     * Both switch methods only delegate; the model decides which fragment ends up shown.
     */
    @Override
    public void showPanel() {
        model.showPanel();
    }

    @Override
    public void showList() {
        model.showList();
    }

}
