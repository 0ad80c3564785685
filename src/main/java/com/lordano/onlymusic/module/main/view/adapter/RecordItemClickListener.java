/*
 * Callback for a tapped album image, given the pager adapter and view.
 */
package com.lordano.onlymusic.module.main.view.adapter;

import android.view.View;

public interface RecordItemClickListener {
    void onItemClick(RecordPagerAdapter pagerAdapter, View view);
}
