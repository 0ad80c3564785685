/*
 * Looks up the record at one position within a playlist.
 */
package com.lordano.onlymusic.module.main.model;

import com.lordano.onlymusic.dao.recordlist.model.Record;

public interface RecordQuery {
    Record findRecord(Long playlistId, int position);
}
