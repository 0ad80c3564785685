/*
 * Creates a playlist from the edit dialog's text once the dialog closes; blank input does nothing.
 * Otherwise a non-default playlist dated now is inserted through the model just after the selected
 * one. displayedPlaylists is then rebuilt as a window of playListColumns entries from the old
 * window's start, shifted left if it would overflow. Finally an empty page is inserted into the
 * adapter at the new position.
 */
package com.lordano.onlymusic.module.main.view;

import android.view.View;

import com.lordano.onlymusic.dao.recordlist.model.Playlist;
import com.lordano.onlymusic.module.main.presenter.RecordListController;
import com.lordano.onlymusic.util.Logger;

import java.sql.Date;
import java.util.ArrayList;

class PlaylistCreateListener implements View.OnClickListener {
    final MusicListFragment fragment;

    PlaylistCreateListener(MusicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.editDialog.dismiss();
        if (!fragment.editText.getText().toString().trim().isEmpty()) {

            Playlist playlist = new Playlist();
            playlist.setPlaylistName(fragment.editText.getText().toString());
            playlist.setIsDefault(false);
            playlist.setCreateDate(new Date(System.currentTimeMillis()));

            // 添加新列表
            int selectedPos = fragment.playlists.indexOf(fragment.selectedPlaylist) + 1;
            int firstIndex = fragment.playlists.indexOf(fragment.displayedPlaylists.get(0));
            playlist.setPosition(selectedPos);
            fragment.playlists = ((RecordListController) fragment.model).insertPlaylist(playlist);

            // 计算新的最后一个索引
            int endIndex = firstIndex + fragment.playListColumns;
            int totalNum = fragment.playlists.size();
            int lastIndex;
            // Example with 3 columns: first 4 and 6 playlists give end 7, so last becomes 6 and
            // first moves to 3.
            if (endIndex > totalNum) {
                lastIndex = totalNum;
                // 列表全部 => 移动左侧
                firstIndex = firstIndex - (endIndex - totalNum);
                // 已经移动到最左边了
                if (firstIndex < 0) {
                    firstIndex = 0;
                }
            } else {
                lastIndex = endIndex;
            }
            Logger.log("mFirstMenuIndex: " + firstIndex + " | mEndIndex: " + lastIndex);
            // 如果还是超出，不再处理
            fragment.displayedPlaylists = fragment.playlists.subList(firstIndex, lastIndex);

            fragment.showMenuPlaylists(fragment.displayedPlaylists);
            // 角标对应 + 1
            fragment.adapter.insertPlaylist(selectedPos, new ArrayList<>(), playlist.getId());
        }
    }
}
