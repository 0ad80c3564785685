/*
 * Turns navigation requests into callback calls. The constructor takes a MusicPanelCallback and
 * passes it to BaseHolder, and each method casts the inherited target back to MusicPanelCallback
 * before calling it. Neither method keeps any state of its own.
 */
package com.lordano.onlymusic.module.main.model;

import com.lordano.onlymusic.base.BaseHolder;
import com.lordano.onlymusic.module.main.presenter.MusicPanelCallback;
import com.lordano.onlymusic.module.main.view.MusicListFragment;
import com.lordano.onlymusic.module.main.view.MusicPanelFragment;

/**
 * Each method passes the fragment's getInstance() result to the callback's showMusicPanel or
 * showMusicList.
 */
public class MainNavigatorImpl extends BaseHolder implements MainNavigator {
    public MainNavigatorImpl(MusicPanelCallback target) {
        super(target);
    }

    @Override
    public void showPanel() {
        ((MusicPanelCallback) target).showMusicPanel(MusicPanelFragment.getInstance());
    }

    @Override
    public void showList() {
        ((MusicPanelCallback) target).showMusicList(MusicListFragment.getInstance());
    }
}
