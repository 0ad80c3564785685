/*
 * Keeps playlists and their records in static fields and drives a PlaylistView from them. loadData
 * fills both lists from the PlaylistRepository model and pushes the records to the view.
 * loadRecordPage then slices a window of playlists for the menu. insertPlaylist and deletePlaylist
 * write straight through the DAO session and shift later playlists' positions by one.
 */
package com.lordano.onlymusic.module.main.presenter;

import com.alibaba.fastjson.JSON;
import com.lordano.onlymusic.base.BaseModelHolder;
import com.lordano.onlymusic.dao.recordlist.PlaylistManager;
import com.lordano.onlymusic.dao.recordlist.model.Playlist;
import com.lordano.onlymusic.dao.recordlist.model.Record;
import com.lordano.onlymusic.module.main.model.PlaylistRepository;
import com.lordano.onlymusic.module.main.model.PlaylistRepositoryImpl;
import com.lordano.onlymusic.module.main.view.PlaylistView;
import com.lordano.onlymusic.util.Logger;

import java.util.List;

/**
 * 歌单的presenter，
 * 负责歌单的读取、分页显示、插入、更新和删除，
 * 插入和删除时会重新整理各歌单的position
 */

public class RecordListPresenter extends BaseModelHolder<PlaylistView,PlaylistRepository>
                                implements RecordListController, ListCallback {

    /**
     * Shared across instances; loadData or insertPlaylist must fill playlists before loadRecordPage
     * or refresh read it.
     */
    public static List playlists;
    public static List recordLists;

    public RecordListPresenter(PlaylistView source) {
        super(source);
    }

    @Override
    public PlaylistRepository createModel() {
        return new PlaylistRepositoryImpl(this);
    }

    @Override
    public void setTitleAlpha(int alpha) {
        source.setTitleAlpha(alpha);
    }

    @Override
    public void loadRecordPage(int startCol, int col) {
        // When the window runs past the end, it shifts back rather than shrinking. With 10
        // playlists, startCol 8 and col 4 become subList(6, 10). With startCol 2 and col 3 the end
        // is 5.
        int resultsSize = playlists.size();
        if (startCol + col > resultsSize) {
            startCol = startCol - (startCol + col - resultsSize);
        } else {
            resultsSize = startCol + col;
        }
        // With fewer playlists than col the shift goes negative. For example, 3 playlists,
        // startCol 0 and col 4 give -1, which is clamped to 0.
        if (startCol < 0)
            startCol = 0;//防止滑动时越界bug
        Logger.log("startCol: " + startCol + " | startCol + col: " + resultsSize);
        source.showMenuPlaylists(playlists.subList(startCol, resultsSize));
    }

    @Override
    public void updatePlaylist(Playlist playlist) {
        Logger.log("updateRecordListInfo:" + playlist.getPlaylistName());
        // Writes the row only; neither playlists nor the view is refreshed.
        PlaylistManager.getPlaylistDaoSession().getPlaylistDao().update(playlist);
    }

    @Override
    public void showPlaylists(List playlists) {
        source.showPlaylists(playlists);
    }


    @Override
    public List insertPlaylist(Playlist playlist) {//在原始数据中插入歌单，并已排好顺序
        // The new playlist's position is used as a list index, so stored positions must run 0, 1,
        // 2 without gaps. Inserting at 2 among positions 0 to 4 moves 2, 3 and 4 to 3, 4 and 5.
        playlists = PlaylistManager.getPlaylistDaoSession().getPlaylistDao().queryRaw(" order by position");
        Logger.log(JSON.toJSONString(playlists));
        int resultSize = playlists.size();
        Playlist tmp;
        for (int i = playlist.getPosition(); i < resultSize; i++) {
            tmp = (Playlist) playlists.get(i);
            tmp.setPosition(tmp.getPosition() + 1);
            PlaylistManager.getPlaylistDaoSession().update(tmp);
        }
        PlaylistManager.getPlaylistDaoSession().insert(playlist);
        Logger.log(JSON.toJSONString(playlists));
        // Re-queried after the insert so the returned and static list include the new row.
        playlists = PlaylistManager.getPlaylistDaoSession().getPlaylistDao().queryRaw(" order by position");
        Logger.log(JSON.toJSONString(playlists));
        return playlists;
    }

    @Override
    public void loadData() {
        playlists = model.getPlaylists();
        recordLists = model.getRecordsForPlaylists(playlists);
        showList(recordLists);
    }

    @Override
    public void refresh() {
        // Only recomputes recordLists; the view is not told here.
        recordLists = model.getRecordsForPlaylists(playlists);
    }

    @Override
    public void deletePlaylist(Playlist playlist) {
        //按照id删除数据库里面的歌单和它下面的歌曲，并重新排序
        PlaylistManager.getPlaylistDaoSession().getPlaylistDao().deleteByKey(playlist.getId());
        List<Record> playlistRecords = PlaylistManager.getPlaylistDaoSession().getRecordDao()
                .queryRaw(" where playlistId = ? ",String.valueOf(playlist.getId()));
        for (Record record : playlistRecords) {
            PlaylistManager.getPlaylistDaoSession().getRecordDao().delete(record);
        }
        playlists = PlaylistManager.getPlaylistDaoSession().getPlaylistDao()
                .queryRaw(" order by position");
        Logger.log(JSON.toJSONString(playlists));
        Playlist tmpPlaylist;
        int resultsSize = playlists.size();
        // The deleted row is already gone, so index i holds what was at position i + 1. Deleting 2
        // from 0 to 4 turns 3 and 4 into 2 and 3.
        for (int i = playlist.getPosition(); i < resultsSize; i++) {
            tmpPlaylist = (Playlist) playlists.get(i);
            tmpPlaylist.setPosition(tmpPlaylist.getPosition() - 1);
        }
        Logger.log(JSON.toJSONString(playlists));
        Logger.log("mShowMenuRecordList.getPosition(): " + playlist.getPosition() + " | mResultsSize: " + resultsSize);
        // If the deleted playlist was last, its position equals the new size and no rows are
        // written.
        if (playlist.getPosition() != resultsSize) {
            Logger.log(JSON.toJSONString(playlists.subList(playlist.getPosition(), resultsSize)));
            for (Playlist p : (List<Playlist>)playlists.subList(playlist.getPosition(), resultsSize)) {
                PlaylistManager.getPlaylistDaoSession().getPlaylistDao().update(p);
            }
        }
    }


    /**
     * Sends the given records, not the playlists, to the view's updatePlaylists.
     */
    public void showList(List recordLists) {
        source.updatePlaylists(recordLists);
    }
}
