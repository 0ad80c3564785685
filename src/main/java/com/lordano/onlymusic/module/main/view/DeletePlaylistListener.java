/*
 * Confirms a playlist deletion. It closes the delete dialog and removes the selected playlist from
 * the visible window and from the model. It then collapses the menu through the tapped title view,
 * removes the matching adapter page and reloads records from menuStartIndex. Everything comes from
 * the fragment's shared fields, so selectedPlaylist, selectedIndex and menuStartIndex must still
 * describe the tapped title when the click arrives.
 */
package com.lordano.onlymusic.module.main.view;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lordano.onlymusic.module.main.presenter.RecordListController;
import com.lordano.onlymusic.module.main.presenter.RecordListPresenter;
import com.lordano.onlymusic.util.Logger;

class DeletePlaylistListener implements View.OnClickListener {
    final MusicListFragment fragment;

    DeletePlaylistListener(MusicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Logger.log("- - - - - - - - Delete PlayList Start - - - - - - - - - -");
        fragment.deleteDialog.dismiss();
        Logger.log("mPreMenuStartIndex: " + fragment.menuStartIndex
                + " | mMenuPlaylistIndex: " + fragment.selectedIndex);
        Logger.log("mPlaylists:" + JSON.toJSONString(fragment.playlists));
        // Removed from the visible window first, then from the model. The adapter item removed
        // below sits at menuStartIndex + selectedIndex, the absolute index of the tapped title.
        fragment.displayedPlaylists.remove(fragment.selectedPlaylist);
        ((RecordListController) fragment.model).deletePlaylist(fragment.selectedPlaylist);
        // Replaced with the presenter's static playlists after deletePlaylist, so the fragment
        // sees the list as the model left it.
        fragment.playlists = RecordListPresenter.playlists;
        Logger.log("mShowMenuPlaylist: " + JSON.toJSONString(fragment.selectedPlaylist));
        // 隐藏菜单
        MusicListFragment.toggleMenu(fragment, (View) fragment.titleViews.get(fragment.selectedIndex));
        // 移除对应 item
        fragment.adapter.removeItem(fragment.menuStartIndex + fragment.selectedIndex);
        Logger.log("vPlayListAdapter.removePlayList: " + (fragment.menuStartIndex + fragment.selectedIndex));
        // 因为移除 item ，需要重新加载数据
        ((RecordListController) fragment.model).loadRecordPage(fragment.menuStartIndex, fragment.playListColumns);
        Logger.log("- - - - - - - - Delete PlayList End - - - - - - - - - -");
    }
}
