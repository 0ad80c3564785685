/*
 * Keeps the record pager aligned. onScrolled adds each dx to the fragment's mScrollOffset. On each
 * return to idle the listener either applies a pending record list or computes a corrective
 * scroll, and it syncs playback to the fully visible item once no correction remains. Any other
 * scroll state stops the album rotation. Sizes, counts, mScrollToPosition and mPendingScroll all
 * live on the fragment, and pager positions run one ahead of mRecordList indexes.
 */
package com.lordano.onlymusic.module.main.view;

import android.os.RemoteException;
import android.support.v7.widget.RecyclerView;

import com.lordano.onlymusic.dao.recordlist.model.Record;
import com.lordano.onlymusic.util.Logger;

class MusicPanelScrollListener extends RecyclerView.OnScrollListener {
    final MusicPanelFragment fragment;

    MusicPanelScrollListener(MusicPanelFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Pager position p shows record p - 1, so only positions 1 to mRecordCount are records. A
     * match with mScrollToPosition means the record is unchanged, and rotation resumes only while
     * playing. Otherwise the palette is refreshed when dynamic skin is on, and playback seeks to
     * the new record.
     */
    private void syncCurrentRecord() {
        final int snapPosition = fragment.mLayoutManager.findFirstCompletelyVisibleItemPosition();
        if (snapPosition > 0 && snapPosition <= fragment.mRecordCount) {
            if (fragment.mScrollToPosition == snapPosition) {
                try {
                    // 播放中则继续旋转封面
                    if (fragment.mPlayer.isPlaying()) {
                        fragment.mHandler.sendEmptyMessage(0);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else {
                if (fragment.mUseDynamicSkin) {
                    fragment.applyAlbumPalette(snapPosition);
                }
                Logger.log("mPagerLayoutManager.findFirstCompletelyVisibleItemPosition-1：" + (snapPosition - 1));
                fragment.seekToRecord(snapPosition - 1, ((Record) fragment.mRecordList.get(snapPosition - 1)).getRecordName());
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Dragging or settling stops the rotation; syncCurrentRecord restarts it when the pager
        // rests on the same record while playing.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            fragment.stopRotateAlbum();
        } else {
            Logger.log("- - - - - onScrollStateChanged - - - - -");
            // 检查数据是否有更新
            if (fragment.mPendingScroll) {
                // 修正 RecycleView 的 Max Scroll
                fragment.mRecordAdapter.setRecords(fragment.mRecordList);
                fragment.mRecordCount = fragment.mRecordList.size();
                // Example: 10 records of width 300 in a 1080 pager give a max scroll of 4080.
                fragment.mRecordPagerMaxScroll = fragment.mRecordItemWidth * fragment.mRecordCount
                        + fragment.mRecordPagerWidth;
                // 修改标识，表示更新完毕
                fragment.mPendingScroll = false;
                // 如果不显示任何记录
                if (fragment.mRecordList == null || fragment.mRecordList.size() == 0) return;
                // mScrollToPosition must be a pager position of at least 1 here. Resetting it to
                // -1 afterwards keeps syncCurrentRecord from treating the next resting item as
                // unchanged.
                fragment.vRecordTitle.setText(((Record) fragment.mRecordList.get(fragment.mScrollToPosition - 1)).getRecordName());
                fragment.vRecordPager.smoothScrollToPosition(fragment.mScrollToPosition);
                fragment.mScrollToPosition = -1;
            } else {
                // Three cases follow, and each syncs the record only when its correction is zero,
                // because a corrective smoothScrollBy ends in another idle event that re-enters
                // this method.
                final int curScrollStart = -fragment.mRecordPagerWidth;
                // 如果小于起始位置
                if (fragment.mScrollOffset < curScrollStart) {
                    final int curScrollEnd = fragment.mScrollOffset + fragment.mRecordPagerMaxScroll;
                    // 如果大于结束位置
                    if (curScrollEnd > fragment.mRecordPagerWidth) {
                        final int needScroll = fragment.mScrollOffset
                                + fragment.mRecordItemSpacing
                                + fragment.mRecordPagerMargin;
                        final int halfRecordItemWidth = fragment.mRecordItemWidth / 2;
                        // Java's % keeps the dividend's sign, so a negative needScroll leaves a
                        // remainder of zero or less. With width 300, remainder -200 reaches half
                        // (150) and scrolls -100; remainder -100 scrolls +100.
                        int mNeedScroll = needScroll % fragment.mRecordItemWidth;
                        // mNeedScroll 为未满位置offset，判断向前或向后滚
                        if (-mNeedScroll >= halfRecordItemWidth) {
                            mNeedScroll = -fragment.mRecordItemWidth - mNeedScroll;
                        } else {
                            mNeedScroll = -mNeedScroll;
                        }
                        Logger.log("mNeedScroll:" + mNeedScroll);
                        if (mNeedScroll != 0) {
                            fragment.vRecordPager.smoothScrollBy(mNeedScroll, 0);
                        } else {
                            syncCurrentRecord();
                        }
                    } else {
                        // 这里会有未满最末尾item的情况
                        final int needScroll = fragment.mRecordPagerWidth
                                - curScrollEnd
                                - fragment.mRecordItemSpacing
                                - fragment.mRecordPagerMargin;
                        // After this scroll, mScrollOffset + mRecordPagerMaxScroll equals
                        // mRecordPagerWidth minus spacing and margin.
                        if (needScroll != 0) {
                            fragment.vRecordPager.smoothScrollBy(needScroll, 0);
                        } else {
                            syncCurrentRecord();
                        }
                    }
                } else {
                    // After this scroll, mScrollOffset equals -mRecordPagerWidth plus margin and
                    // spacing.
                    final int needScroll = curScrollStart
                            - fragment.mScrollOffset
                            + fragment.mRecordPagerMargin
                            + fragment.mRecordItemSpacing;
                    Logger.log("Scroll---------->mScrollDx:" + fragment.mScrollOffset + " | mPagerWidth:" + curScrollStart);
                    if (needScroll != 0) {
                        fragment.vRecordPager.smoothScrollBy(needScroll, 0);
                    } else {
                        syncCurrentRecord();
                    }
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Running total of dx; the idle-state arithmetic assumes it matches how far the pager has
        // actually moved.
        fragment.mScrollOffset += dx;
    }
}
