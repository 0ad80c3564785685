/*
 * Callback for a tapped music card, given its owning adapter and view.
 */
package com.lordano.onlymusic.module.main.view.adapter;

import android.view.View;

public interface MusicItemClickListener {
    void onItemClick(MusicListAdapter adapter, View view);
}
