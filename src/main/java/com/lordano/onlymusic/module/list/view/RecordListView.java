package com.lordano.onlymusic.module.list.view;

import android.database.Cursor;

import com.lordano.onlymusic.dao.recordlist.model.Record;

import java.util.List;

/**
 * The list is filled either from a live MediaStore cursor or from a ready list of records.
 */
public interface RecordListView {
    void showCursor(Cursor cursor);
    void showRecordList(List<Record> records);
}
