/*
 * Connects a SettingsActivity to its inflated layout. bind looks up twelve required views by
 * resource id, casts them into the activity's fields and gives each of the twelve clickable rows a
 * click listener built from this binder and the activity. unbind clears those field references
 * again. Every id must exist in the layout, or binding fails at the first missing one, and the
 * error carries the quoted field or method description.
 */
package com.lordano.onlymusic.module.settings.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lordano.onlymusic.R;
import com.rey.material.widget.Switch;

public class SettingsActivity$$ViewBinder implements ViewBinder<SettingsActivity> {
    /**
     * Each field line finds the view by id with findRequiredView, then castView converts it to the
     * field's type. The quoted text names the field in any error.
     */
    @Override public void bind(final Finder finder, final SettingsActivity target, Object source) {
        // view is reused for every clickable row below, since only the listener is kept and not
        // the view reference.
        View view;
        // vActivitySettings is the root LinearLayout that the activity recolors on theme events
        // and anchors its snackbars to.
        target.vActivitySettings = finder.castView(finder.findRequiredView(source, R.id.activity_settings, "field 'vActivitySettings'"), R.id.activity_settings, "field 'vActivitySettings'");
        // The first two labels hold plain integers that the activity parses back as slider start
        // values. The third shows a formatted percent.
        target.vPlaylistTrackNumber = finder.castView(finder.findRequiredView(source, R.id.settings_playlist_track_number, "field 'vPlaylistTrackNumber'"), R.id.settings_playlist_track_number, "field 'vPlaylistTrackNumber'");
        target.vSelectMusicTrackNumber = finder.castView(finder.findRequiredView(source, R.id.settings_select_music_track_number, "field 'vSelectMusicTrackNumber'"), R.id.settings_select_music_track_number, "field 'vSelectMusicTrackNumber'");
        target.vValidDragAreaNumber = finder.castView(finder.findRequiredView(source, R.id.settings_valid_drag_area_number, "field 'vValidDragAreaNumber'"), R.id.settings_valid_drag_area_number, "field 'vValidDragAreaNumber'");
        // The eight switches are all given the activity as their checked-change listener in
        // initView, which routes changes by view id.
        target.vIsDisplayAlbum = finder.castView(finder.findRequiredView(source, R.id.settings_display_album_switch, "field 'vIsDisplayAlbum'"), R.id.settings_display_album_switch, "field 'vIsDisplayAlbum'");
        target.vIsDisplayPostcardStyleAlbum = finder.castView(finder.findRequiredView(source, R.id.settings_postcard_style_switch, "field 'vIsDisplayPostcardStyleAlbum'"), R.id.settings_postcard_style_switch, "field 'vIsDisplayPostcardStyleAlbum'");
        target.vIsDisplayPlaylistTrack = finder.castView(finder.findRequiredView(source, R.id.settings_playlist_track_switch, "field 'vIsDisplayPlaylistTrack'"), R.id.settings_playlist_track_switch, "field 'vIsDisplayPlaylistTrack'");
        target.vIsIgnoreSmallFile = finder.castView(finder.findRequiredView(source, R.id.settings_ignore_file_switch, "field 'vIsIgnoreSmallFile'"), R.id.settings_ignore_file_switch, "field 'vIsIgnoreSmallFile'");
        target.vIsTouchFeedback = finder.castView(finder.findRequiredView(source, R.id.settings_tactile_feedback_switch, "field 'vIsTouchFeedback'"), R.id.settings_tactile_feedback_switch, "field 'vIsTouchFeedback'");
        target.vIsCutSong = finder.castView(finder.findRequiredView(source, R.id.settings_cut_song_switch, "field 'vIsCutSong'"), R.id.settings_cut_song_switch, "field 'vIsCutSong'");
        target.vIsHideEvent = finder.castView(finder.findRequiredView(source, R.id.settings_hide_event_switch, "field 'vIsHideEvent'"), R.id.settings_hide_event_switch, "field 'vIsHideEvent'");
        target.vIsSupportMe = finder.castView(finder.findRequiredView(source, R.id.settings_support_me_switch, "field 'vIsSupportMe'"), R.id.settings_support_me_switch, "field 'vIsSupportMe'");
        // Each clickable row gets its own listener instance built from this binder and the
        // activity. The about-me and share listeners call the activity's onClick, which branches
        // on the view id. These ids match the activity's @OnClick list.
        view = finder.findRequiredView(source, R.id.settings_notification, "method 'onClick'");
        view.setOnClickListener(new SettingsInfoClickListener(this, target));
        view = finder.findRequiredView(source, R.id.settings_rich_notification, "method 'onClick'");
        view.setOnClickListener(new SettingsToggleClickListener(this, target));
        view = finder.findRequiredView(source, R.id.settings_playlist_manager, "method 'onClick'");
        view.setOnClickListener(new SettingsPickerClickListener(this, target));
        view = finder.findRequiredView(source, R.id.settings_set_skin, "method 'onClick'");
        view.setOnClickListener(new SettingsSwitchClickListener(this, target));
        view = finder.findRequiredView(source, R.id.settings_playlist_track, "method 'onClick'");
        view.setOnClickListener(new SettingsLinkClickListener(this, target));
        view = finder.findRequiredView(source, R.id.settings_select_music_track, "method 'onClick'");
        view.setOnClickListener(new SettingsResetClickListener(this, target));
        view = finder.findRequiredView(source, R.id.settings_valid_drag_area, "method 'onClick'");
        view.setOnClickListener(new SettingsSaveClickListener(this, target));
        view = finder.findRequiredView(source, R.id.settings_set_clear_cache, "method 'onClick'");
        view.setOnClickListener(new SettingsCancelClickListener(this, target));
        view = finder.findRequiredView(source, R.id.settings_poetry, "method 'onClick'");
        view.setOnClickListener(new SettingsApplyClickListener(this, target));
        view = finder.findRequiredView(source, R.id.settings_share, "method 'onClick'");
        view.setOnClickListener(new ShareClickListener(this, target));
        view = finder.findRequiredView(source, R.id.settings_about_me, "method 'onClick'");
        view.setOnClickListener(new AboutMeClickListener(this, target));
        view = finder.findRequiredView(source, R.id.settings_give_me_a_reward, "method 'onClick'");
        view.setOnClickListener(new SettingsButtonClickListener(this, target));
    }

    /**
     * Only the twelve view fields are set to null. The listeners attached in bind stay on their
     * views, and the activity's other fields are left as they are.
     */
    @Override public void unbind(SettingsActivity target) {
        target.vActivitySettings = null;
        target.vPlaylistTrackNumber = null;
        target.vSelectMusicTrackNumber = null;
        target.vValidDragAreaNumber = null;
        target.vIsDisplayAlbum = null;
        target.vIsDisplayPostcardStyleAlbum = null;
        target.vIsDisplayPlaylistTrack = null;
        target.vIsIgnoreSmallFile = null;
        target.vIsTouchFeedback = null;
        target.vIsCutSong = null;
        target.vIsHideEvent = null;
        target.vIsSupportMe = null;
    }
}
