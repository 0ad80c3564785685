package com.lordano.onlymusic.module.main.view;

import android.view.View;

/**
 * Passes the clicked view to toggleMenu; it behaves exactly like MenuButtonClickListener.
 */
class MenuButtonTapListener implements View.OnClickListener {
    final MusicListFragment fragment;

    MenuButtonTapListener(MusicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MusicListFragment.toggleMenu(fragment, v);
    }
}
