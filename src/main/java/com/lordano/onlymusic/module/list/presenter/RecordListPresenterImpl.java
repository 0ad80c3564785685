/*
 * Presenter for the track list screen. It turns MediaStore cursor rows into Record objects, loads
 * the track list through the MediaStore loader, and copies the user's selected tracks into a
 * stored playlist. Inserting into a playlist skips tracks that are already there, appends the rest
 * after the existing entries, and then broadcasts the newly added ones on the EventBus. Every
 * database access goes through PlaylistManager's DAO session on the calling thread.
 */
package com.lordano.onlymusic.module.list.presenter;

import android.database.Cursor;
import android.util.SparseArray;

import com.lordano.onlymusic.common.MediaStoreHelper;
import com.lordano.onlymusic.dao.recordlist.PlaylistManager;
import com.lordano.onlymusic.module.list.loader.MediaStoreMusicLoader;
import com.lordano.onlymusic.module.list.loader.MusicLoader;
import com.lordano.onlymusic.module.list.view.RecordListView;
import com.lordano.onlymusic.module.list.view.adapter.RecordListAdapter;
import com.lordano.onlymusic.util.Logger;
import com.lordano.onlymusic.base.BaseApplication;
import com.lordano.onlymusic.base.BaseModelHolder;
import com.lordano.onlymusic.dao.recordlist.model.Playlist;
import com.lordano.onlymusic.dao.recordlist.model.Record;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * The model is the MediaStore loader, with this presenter as its callback, so loadMusic ends in
 * source.showCursor.
 */
public class RecordListPresenterImpl extends BaseModelHolder<RecordListView, MusicLoader> implements CursorCallback, RecordListPresenter {

    public RecordListPresenterImpl(RecordListView views) {
        super(views);
    }

    @Override
    public Record recordAt(int position, Cursor mCursor, RecordListAdapter adapter) {
        Record record = new Record();
        mCursor.moveToPosition(position);
        record.setRecordId(mCursor.getInt(MediaStoreHelper.idColumn));
        record.setRecordName(mCursor.getString(MediaStoreHelper.titleColumn));
        record.setAlbumName(mCursor.getString(MediaStoreHelper.albumColumn));
        record.setAlbumId(mCursor.getLong(MediaStoreHelper.albumIdColumn));
        // Must run after moveToPosition because resolveAlbumArt reads from the cursor's current
        // row.
        record.setAlbumCachePath(MediaStoreHelper.resolveAlbumArt(BaseApplication.appContext, mCursor));
        record.setArtist(mCursor.getString(MediaStoreHelper.artistColumn));
        record.setArtistId(mCursor.getLong(MediaStoreHelper.artistIdColumn));
        record.setFilePath(mCursor.getString(MediaStoreHelper.dataColumn));
        record.setDuration(mCursor.getInt(MediaStoreHelper.durationColumn));
        return record;
    }

    @Override
    public MusicLoader createModel() {
        return new MediaStoreMusicLoader(this);
    }

    @Override
    public void addSelectedToPlaylist(int playlistPosition, SparseArray<Record> selected) {
        Logger.log("- - - - - - - - - - - setSelectedCardToPlayList - - - - - - - - - - - - - -");

        int selectedCount = selected.size();
        Record mRecord;
        int i = 0;
        // Takes the first playlist whose position column equals playlistPosition; if none matches,
        // get(0) throws and nothing is inserted.
        Playlist mPlaylist = PlaylistManager.getPlaylistDaoSession().getPlaylistDao().queryRaw(" where position = ? ", String.valueOf(playlistPosition)).get(0);

        Logger.log("mRecordList.getId():" + mPlaylist.getId() + " | mRecordList.getPosition():" + mPlaylist.getPosition());

        // Drop the selected records that are already in the playlist
        for (; i < selectedCount; i++) {
            mRecord = selected.valueAt(i);
            List<Record> result = PlaylistManager.getPlaylistDaoSession().getRecordDao()
                    .queryRaw(" where playlistId = ? and recordId = ? ",
                            String.valueOf(mPlaylist.getId()),
                            String.valueOf(mRecord.getRecordId()));
            Record mIsExist = null;
            if (result != null && result.size() > 0) {
                mIsExist = result.get(0);
            }
            if (mIsExist != null) {
                selected.removeAt(i);
                i--;
                selectedCount--;
                Logger.log("mIsExist.getRecordName():" + mIsExist.getRecordName() + " | mIsExist.getBoxId()" + mIsExist.getPlaylistId());
            }
        }

        // The number of tracks already in the playlist becomes the base position for the tracks
        // appended next.
        List<Record> result = PlaylistManager.getPlaylistDaoSession().getRecordDao().queryRaw(" where playlistId = ? ", String.valueOf(mPlaylist.getId()));
        int count = result != null ? result.size() : 0;

        // Append the remaining records after the playlist's current entries
        for (i = 0, selectedCount = selected.size(); i < selectedCount; i++) {
            mRecord = selected.valueAt(i);
            mRecord.setPlaylistId(mPlaylist.getId());
            // With 4 existing tracks, the second remaining selection gets position 4 + 1 = 5.
            mRecord.setPosition(count + i);
            Logger.log("mDbUtils.save(mRecord):" + mRecord.getRecordName());
            // Each insert is its own call, so a failure partway through leaves the earlier tracks
            // already stored.
            PlaylistManager.getPlaylistDaoSession().insert(mRecord);
        }

        // Subscribers receive the same SparseArray, which now holds only the tracks just inserted;
        // if every selected track was already present, no event is posted.
        if (selected.size() > 0) {
            EventBus.getDefault().post(selected);
        }
    }

    @Override
    public void onCursorLoaded(Cursor cursor) {
        // Called by the loader from inside loadMusic, on the same thread.
        source.showCursor(cursor);
    }

    @Override
    public void loadPlaylists() {
        // Fills the playlist track from the static main RecordListPresenter.playlists.
        source.showPlaylists(com.lordano.onlymusic.module.main.presenter.RecordListPresenter.playlists);
    }

    @Override
    public void loadMusic() {
        // The model comes from createModel, which wires this presenter in as the loader's
        // callback.
        model.load();
    }
}
