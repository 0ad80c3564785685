/*
 * Renames the selected playlist from the edit dialog. The text is trimmed, and an empty result or
 * the current name changes nothing. Otherwise the playlist is updated in place, saved through the
 * model, and the menu titles are redrawn.
 */
package com.lordano.onlymusic.module.main.view;

import android.view.View;

import com.lordano.onlymusic.module.main.presenter.RecordListController;

class PlaylistRenameConfirmListener implements View.OnClickListener {
    final MusicListFragment fragment;

    PlaylistRenameConfirmListener(MusicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.editDialog.dismiss();
        String newName = fragment.editText.getText().toString().trim();
        if (!newName.isEmpty() && !fragment.selectedPlaylist.getPlaylistName().equals(newName)) {
            fragment.selectedPlaylist.setPlaylistName(newName);
            ((RecordListController) fragment.model).updatePlaylist(fragment.selectedPlaylist);
            fragment.showMenuPlaylists(fragment.displayedPlaylists);
        }
    }
}
