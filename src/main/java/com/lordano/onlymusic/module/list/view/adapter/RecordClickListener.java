/*
 * Called by RecordListAdapter.onClick with its layout mode and the tapped view.
 */
package com.lordano.onlymusic.module.list.view.adapter;

import android.view.View;

public interface RecordClickListener {
    void onItemClick(RecordListAdapter adapter, int mode, View v);
}
