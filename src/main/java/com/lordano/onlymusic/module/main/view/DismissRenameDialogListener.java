/*
 * Click handler that closes the edit dialog without reading its text, so nothing is created or
 * renamed.
 */
package com.lordano.onlymusic.module.main.view;

import android.view.View;

class DismissRenameDialogListener implements View.OnClickListener {
    final MusicListFragment fragment;

    DismissRenameDialogListener(MusicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.editDialog.dismiss();
    }
}
