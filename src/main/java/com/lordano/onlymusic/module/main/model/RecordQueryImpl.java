/*
 * Finds a record by playlist id and position through a raw greenDAO query on the record DAO,
 * returning the first match, or null when no row matches.
 */
package com.lordano.onlymusic.module.main.model;

import com.lordano.onlymusic.base.BaseHolder;
import com.lordano.onlymusic.dao.recordlist.PlaylistManager;
import com.lordano.onlymusic.dao.recordlist.model.Record;
import com.lordano.onlymusic.module.main.presenter.PlaylistCheck;

import java.util.List;

public class RecordQueryImpl extends BaseHolder implements RecordQuery {
    public RecordQueryImpl(PlaylistCheck target) {
        super(target);
    }

    @Override
    public Record findRecord(Long playlistId, int position) {
        // Both arguments are bound as strings to the two placeholders; a null playlistId becomes
        // the text "null".
        List list = PlaylistManager.getPlaylistDaoSession().getRecordDao().queryRaw(
                " where playlistId = ? and position = ? ",
                String.valueOf(playlistId),
                String.valueOf(position));
        return list.size() > 0 ? (Record) list.get(0) : null;
    }
}
