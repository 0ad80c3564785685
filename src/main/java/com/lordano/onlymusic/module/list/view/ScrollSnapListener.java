/*
 * Snaps a horizontal RecyclerView to whole grid items. onScrolled keeps a running horizontal
 * offset, and when scrolling goes idle it scrolls by the remainder to the nearest item edge.
 */
package com.lordano.onlymusic.module.list.view;

import android.support.v7.widget.RecyclerView;

class ScrollSnapListener extends RecyclerView.OnScrollListener {
    final RecordListActivity activity;
    private int halfPage;
    private int scrolledDistance;

    ScrollSnapListener(RecordListActivity recordListActivity) {
        this.activity = recordListActivity;
        // Read once here, so a later change to gridItemSize leaves this half width stale.
        this.halfPage = recordListActivity.gridItemSize / 2;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Snap to the nearest item boundary once scrolling stops
            int offset = this.scrolledDistance % this.activity.gridItemSize;
            // The snap scroll fires onScrolled again, which brings scrolledDistance to a multiple
            // of the item size; the next idle state then scrolls by 0.
            recyclerView.smoothScrollBy(offset > this.halfPage ? this.activity.gridItemSize - offset : -offset, 0);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only dx counts, so vertical movement does not change the snap offset.
        this.scrolledDistance += dx;
        // Clamped so overscrolling past the start cannot produce a negative remainder.
        if (this.scrolledDistance < 0) {
            this.scrolledDistance = 0;
        }
    }
}
