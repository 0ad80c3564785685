/*
 * RecordListAdapter.onLongClick returns this result as whether the long click was handled.
 */
package com.lordano.onlymusic.module.list.view.adapter;

import android.view.View;

public interface RecordLongClickListener {
    boolean onItemLongClick(RecordListAdapter adapter,int mode, View v);
}
