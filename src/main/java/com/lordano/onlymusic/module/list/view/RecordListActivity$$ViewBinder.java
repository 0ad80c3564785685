/*
 * Binds the record list screen's views to the activity's fields and wires clicks for the search
 * and display-mode views. bind looks each view up by id in the source, casts it to the field's
 * type and stores it on the target. unbind nulls the same ten fields. bind must run before the
 * activity touches any of those fields. unbind only clears fields, so the click listeners set in
 * bind stay on their views.
 */
package com.lordano.onlymusic.module.list.view;

import android.view.View;

import butterknife.ButterKnife;

import com.lordano.onlymusic.R;

public class RecordListActivity$$ViewBinder implements ButterKnife.ViewBinder<RecordListActivity> {

    @Override
    public void bind(ButterKnife.Finder finder, RecordListActivity target, Object source) {
        target.vPlayListTrack = finder.castView(finder.findRequiredView(source,R.id.record_list_playList_track, "field 'vPlayListTrack'"),R.id.record_list_playList_track, "field 'vPlayListTrack'");
        target.vRecordList = finder.castView(finder.findRequiredView(source,R.id.record_list, "field 'vRecordList'"),R.id.record_list, "field 'vRecordList'");
        target.vRecordListEmptyTips = finder.castView(finder.findRequiredView(source,R.id.select_tips_list_is_empty, "field 'vRecordListEmptyTips'"),R.id.select_tips_list_is_empty, "field 'vRecordListEmptyTips'");

        View view;
        // The display-mode view is fetched once and kept in view, so the same instance gets both
        // the field assignment and a click listener built from this binder and the target. The
        // search view below gets only a listener and has no field.
        view = finder.findRequiredView(source, R.id.select_change_display_mode, "field 'vChangeDisPlayMode' and method 'onClick'");
        target.vChangeDisPlayMode = finder.castView(view,R.id.select_change_display_mode, "field 'vChangeDisPlayMode'");
        view.setOnClickListener(new RecordListDisplayModeClickListener(this, target));

        target.vSelectDragArea = finder.castView(finder.findRequiredView(source,R.id.select_drag_area, "field 'vSelectDragArea'"),R.id.select_drag_area, "field 'vSelectDragArea'");
        target.vTopBlock = finder.castView(finder.findRequiredView(source,R.id.record_list_Block, "field 'vTopBlock'"),R.id.record_list_Block, "field 'vTopBlock'");
        target.mTitleShadow = finder.castView(finder.findRequiredView(source,R.id.select_track_title_shadow, "field 'mTitleShadow'"),R.id.select_track_title_shadow, "field 'mTitleShadow'");
        target.mTrackShadow = finder.castView(finder.findRequiredView(source,R.id.select_track_shadow, "field 'mTrackShadow'"),R.id.select_track_shadow, "field 'mTrackShadow'");
        target.vActivityRecordList = finder.castView(finder.findRequiredView(source,R.id.activity_record_list, "field 'vActivityRecordList'"),R.id.activity_record_list, "field 'vActivityRecordList'");
        target.vTitleBarContainer = finder.castView(finder.findRequiredView(source,R.id.select_titleBar, "field 'vTitleBarContainer'"),R.id.select_titleBar, "field 'vTitleBarContainer'");

        ((View) finder.findRequiredView(source, R.id.select_search, "method 'onClick'")).setOnClickListener(new RecordListSearchClickListener(this, target));
    }

    @Override
    public void unbind(RecordListActivity target) {
        target.vPlayListTrack = null;
        target.vRecordList = null;
        target.vRecordListEmptyTips = null;
        target.vChangeDisPlayMode = null;
        target.vSelectDragArea = null;
        target.vTopBlock = null;
        target.mTitleShadow = null;
        target.mTrackShadow = null;
        target.vActivityRecordList = null;
        target.vTitleBarContainer = null;
    }
}
