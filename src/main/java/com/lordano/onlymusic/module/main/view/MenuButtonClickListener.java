package com.lordano.onlymusic.module.main.view;

import android.view.View;

/**
 * Passes the clicked view (a column title or the menu container) to toggleMenu.
 */
class MenuButtonClickListener implements View.OnClickListener {
    final MusicListFragment fragment;

    MenuButtonClickListener(MusicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MusicListFragment.toggleMenu(fragment, v);
    }
}
