/*
 * Callbacks that receive a music panel or music list fragment once it is ready.
 */
package com.lordano.onlymusic.module.main.view;

public interface FragmentReadyCallbacks {
    void onMusicPanelReady(MusicPanelFragment panel);

    void onMusicListReady(MusicListFragment list);
}
