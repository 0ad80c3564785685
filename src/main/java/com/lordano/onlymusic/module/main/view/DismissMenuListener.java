/*
 * Click handler that only dismisses the fragment's delete dialog, so no playlist is removed.
 */
package com.lordano.onlymusic.module.main.view;

import android.view.View;

class DismissMenuListener implements View.OnClickListener {
    final MusicListFragment fragment;

    DismissMenuListener(MusicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.deleteDialog.dismiss();
    }
}
