/*
 * Drives the horizontal playlist pager. Each scroll stores the offset in the fragment's
 * scrollOffset, sets the title alpha from the position inside an item and loads the record page
 * for the nearest item. Each stop snaps to the nearest item boundary. itemSize must be set, and be
 * at least 2, before construction, because halfPageWidth is taken from it once and used as a
 * divisor.
 */
package com.lordano.onlymusic.module.main.view;

import android.support.v7.widget.RecyclerView;

import com.lordano.onlymusic.module.main.presenter.RecordListController;

class MusicListScrollListener extends RecyclerView.OnScrollListener {
    final MusicListFragment fragment;

    /**
     * Half of itemSize, fixed at construction; it is both the snap threshold and the period of the
     * alpha fade.
     */
    private int halfPageWidth;

    MusicListScrollListener(MusicListFragment fragment) {
        this.fragment = fragment;
        halfPageWidth = fragment.itemSize / 2;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 判断是否在一页里
            int d = fragment.scrollOffset % fragment.itemSize;
            int diff = 0;
            // Example with itemSize 400: offset 880 leaves d 80 and scrolls back 80; offset 1050
            // leaves d 250 and scrolls forward 150, capped by the remaining scroll range.
            if (d > halfPageWidth) {
                // 距离下一页距离，不超过列表还能滑动的距离
                diff = Math.min(fragment.itemSize - d, recyclerView.computeHorizontalScrollRange()
                        - recyclerView.computeHorizontalScrollExtent() - fragment.scrollOffset);
            } else {
                diff = -d;
            }

            if (diff != 0) {
                recyclerView.smoothScrollBy(diff, 0);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        fragment.scrollOffset = recyclerView.computeHorizontalScrollOffset();
        // 根据 scrollOffset 计算透明度
        int alpha;
        // Alpha is 255 at item boundaries and 0 at half-item points, falling and rising linearly.
        // With half 200, scrollOffset 100 gives 128 and 300 gives 127.
        if ((fragment.scrollOffset / halfPageWidth) % 2 == 0) {
            alpha = 255 - ((fragment.scrollOffset) % halfPageWidth * 255 / halfPageWidth);
        } else {
            alpha = ((fragment.scrollOffset) % halfPageWidth * 255 / halfPageWidth);
        }
        ((RecordListController) fragment.model).setTitleAlpha(alpha);
        // 未过半页为前一页，过半页则为下一页
        int diff = fragment.scrollOffset % fragment.itemSize < halfPageWidth ? 0 : 1;
        // 计算当前位于是第 n 张 item
        int position = (fragment.scrollOffset / fragment.itemSize + diff);
        // Nearest item with itemSize 400: offset 1390 stays on 3 and 1410 rounds to 4; a page is
        // loaded only when this differs from menuStartIndex.
        if (fragment.menuStartIndex != position) {
            ((RecordListController) fragment.model).loadRecordPage(position, fragment.playListColumns);
            fragment.menuStartIndex = position;
        }
    }
}
