/*
 * Callbacks that hand over a ready list or panel fragment; MusicPresenter forwards both to its
 * view.
 */
package com.lordano.onlymusic.module.main.presenter;

import com.lordano.onlymusic.module.main.view.MusicListFragment;
import com.lordano.onlymusic.module.main.view.MusicPanelFragment;

/**
 * 中介者模式回调接口，
 */

public interface MusicPanelCallback {
    void showMusicList(MusicListFragment listFragment);
    void showMusicPanel(MusicPanelFragment panelFragment);
}
