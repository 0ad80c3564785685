/*
 * Settings screen that loads saved preferences into eight switches and three number labels, writes
 * each switch change back through PrefsHelper, and serves twelve clickable rows that open
 * sub-screens, a share chooser or a shared slider dialog. The album-display and list-divider
 * switches also post their new state on the default EventBus, and two switches add or remove push
 * tags. The activity registers on EventBus at the end of initView to receive theme colors and
 * unregisters in onDestroy. Cache clearing goes through the presenter from createPresenter, which
 * is handed a progress dialog that onCacheCleared later dismisses.
 */
package com.lordano.onlymusic.module.settings.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.android.pushservice.PushManager;
import com.lordano.onlymusic.R;
import com.lordano.onlymusic.base.BaseActivity;
import com.lordano.onlymusic.base.SwipeBackLayout;
import com.lordano.onlymusic.common.AlbumArtCache;
import com.lordano.onlymusic.common.ModuleHolder;
import com.lordano.onlymusic.module.main.model.holder.IndexTriple;
import com.lordano.onlymusic.module.main.view.MusicPanelFragment;
import com.lordano.onlymusic.module.settings.presenter.ProgressDialogPresenter;
import com.lordano.onlymusic.module.settings.presenter.ProgressDialogView;
import com.lordano.onlymusic.util.PrefsHelper;
import com.lordano.onlymusic.util.ViewTreeUtils;
import com.rey.material.app.Dialog;
import com.rey.material.widget.Slider;
import com.rey.material.widget.Switch;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends BaseActivity
        implements SettingsAction, Switch.OnCheckedChangeListener {
    /**
     * Drag area as a whole percent (30–100 in the dialog), derived from the stored fraction, kept
     * by each choice and used as the dialog's starting value.
     */
    int validDragAreaPercent;
    /**
     * Null until initView runs. onClick and onCacheCleared use it without a null check, so both
     * rely on initView having run first.
     */
    private ProgressDialog clearCacheDialog;
    /**
     * Last event object posted for the album-display switch. A new one replaces it on each toggle.
     */
    private SettingsOptionHolder albumEvent;
    /**
     * Last event object posted for the list-divider switch. A new one replaces it on each toggle.
     */
    private SettingsStateHolder dividerEvent;

    /**
     * seekBar is assigned from the dialog's layout at the same moment as this dialog, so both stay
     * null until the first slider dialog is shown.
     */
    Dialog seekBarDialog;
    Slider seekBar;
    @Bind(R.id.activity_settings) LinearLayout vActivitySettings;
    @Bind(R.id.settings_playlist_track_number) TextView vPlaylistTrackNumber;
    @Bind(R.id.settings_select_music_track_number) TextView vSelectMusicTrackNumber;
    @Bind(R.id.settings_valid_drag_area_number) TextView vValidDragAreaNumber;
    @Bind(R.id.settings_display_album_switch) Switch vIsDisplayAlbum;
    @Bind(R.id.settings_postcard_style_switch) Switch vIsDisplayPostcardStyleAlbum;
    @Bind(R.id.settings_playlist_track_switch) Switch vIsDisplayPlaylistTrack;
    @Bind(R.id.settings_ignore_file_switch) Switch vIsIgnoreSmallFile;
    @Bind(R.id.settings_tactile_feedback_switch) Switch vIsTouchFeedback;
    @Bind(R.id.settings_cut_song_switch) Switch vIsCutSong;
    @Bind(R.id.settings_hide_event_switch) Switch vIsHideEvent;
    @Bind(R.id.settings_support_me_switch) Switch vIsSupportMe;

    // The seek bar dialog is built once and reused for every numeric setting
    private void showSeekBarDialog(Context context, String title, int min, int max, int value,
            View.OnClickListener listener) {
        // The context passed on later calls is not used, because the dialog keeps the one it was
        // built with. The negative action and the outside-touch cancel are likewise fixed at
        // creation.
        if (seekBarDialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_seekbar, null);
            seekBar = (Slider) view.findViewById(R.id.dialog_seekBar);
            seekBarDialog = new Dialog(context);
            seekBarDialog.contentView(view).positiveAction(R.string.sure).negativeAction(R.string.cancel).negativeActionClickListener(new SettingsDialogDismissListener(this))
                    .canceledOnTouchOutside(true).cancelable(true);
        }
        // Range, value, title and positive listener are replaced on every call. For example, after
        // the 30–100 drag-area dialog, the track dialog sets 3–10 before placing its value, so the
        // earlier bounds are not kept.
        seekBar.setValueRange(min, max, true);
        seekBar.setValue(value, true);
        // Setting the positive listener per call means the sure button applies only the setting
        // that opened the dialog.
        seekBarDialog.title(title).positiveActionClickListener(listener).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    /**
     * onClick casts the model field to ProgressDialogView, the type returned here, when it clears
     * the cache.
     */
    public ProgressDialogView createPresenter() {
        return new ProgressDialogPresenter(this);
    }

    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    @Override
    public void initView() {
        setEdgeMode(SwipeBackLayout.EDGE_RIGHT);

        // Defaults apply when a key is missing: the album and postcard switches start off, and the
        // other six start on.
        vIsDisplayAlbum.setChecked(PrefsHelper.getBoolean(this, "isDisplayAlbum", false));
        vIsDisplayPostcardStyleAlbum.setChecked(
                PrefsHelper.getBoolean(this, "isDisplayPostcardStyleAlbum", false));
        vIsDisplayPlaylistTrack.setChecked(PrefsHelper.getBoolean(this, "isDisplayListDivider", true));
        vIsIgnoreSmallFile.setChecked(PrefsHelper.getBoolean(this, "isIgnoreFile", true));
        vIsTouchFeedback.setChecked(PrefsHelper.getBoolean(this, "isTouchFeedback", true));
        vIsCutSong.setChecked(PrefsHelper.getBoolean(this, "isCutSong", true));
        vIsHideEvent.setChecked(PrefsHelper.getBoolean(this, "isHideEvent", true));
        vIsSupportMe.setChecked(PrefsHelper.getBoolean(this, "isSupportMe", true));

        // Both counts default to 3, the lower bound of their slider dialogs. The labels must stay
        // plain integers, because onClick parses them back with Integer.valueOf.
        vPlaylistTrackNumber.setText(String.valueOf(PrefsHelper.getInt(this, "playListCol", 3)));
        vSelectMusicTrackNumber.setText(String.valueOf(PrefsHelper.getInt(this, "playListTrack", 3)));
        // Stored as a fraction and shown as a percent: the default 0.8f gives 80. Rounded, since
        // a stored 0.53f times 100 is just under 53.
        validDragAreaPercent = Math.round(PrefsHelper.getFloat(this, "cancelDragCardArea", 0.8f) * 100);
        vValidDragAreaNumber.setText(
                String.format(getResources().getString(R.string.set_valid_drag_area_number),
                        validDragAreaPercent));

        // Listeners are attached only after every switch is restored, so loading saved state does
        // not write preferences back, post events or change push tags.
        vIsDisplayAlbum.setOnCheckedChangeListener(this);
        vIsDisplayPostcardStyleAlbum.setOnCheckedChangeListener(this);
        vIsDisplayPlaylistTrack.setOnCheckedChangeListener(this);
        vIsIgnoreSmallFile.setOnCheckedChangeListener(this);
        vIsTouchFeedback.setOnCheckedChangeListener(this);
        vIsCutSong.setOnCheckedChangeListener(this);
        vIsHideEvent.setOnCheckedChangeListener(this);
        vIsSupportMe.setOnCheckedChangeListener(this);

        // Built once and reused for every cache clear; onCacheCleared dismisses it.
        clearCacheDialog = new ProgressDialog(this);
        clearCacheDialog.setTitle(R.string.tips_clear_cache_dialog_title);
        clearCacheDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        clearCacheDialog.setCanceledOnTouchOutside(false);

        // Registering here lets later theme posts arrive. The current theme is applied directly,
        // because a theme posted before registration is not delivered.
        EventBus.getDefault().register(this);
        if (ModuleHolder.currentTheme != null) {
            onBusStationSetTheme(ModuleHolder.currentTheme);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBusStationSetTheme(IndexTriple colors) {
        // colors.first fills the root and every CardView, while colors.third tints ImageViews and
        // TextView text. Any other view type is left unchanged.
        vActivitySettings.setBackgroundColor(colors.first);
        List<View> vs = new ArrayList<>();
        ViewTreeUtils.collectViews(vs, vActivitySettings);
        int count = vs.size();
        for (int i = 0; i < count; i++) {
            View v = vs.get(i);
            // 跳过最后一个
            if (i == count - 1) {
                continue;
            }
            // The else-if chain tests CardView, then ImageView, then TextView, so each view takes
            // at most one branch.
            if (v instanceof CardView) {
                ((CardView) v).setCardBackgroundColor(colors.first);
            } else if (v instanceof ImageView) {
                ((ImageView) v).setColorFilter(colors.third);
            } else if (v instanceof TextView) {
                ((TextView) v).setTextColor(colors.third);
            }
        }
    }

    @Override
    @OnClick({
            R.id.settings_notification, R.id.settings_rich_notification, R.id.settings_playlist_manager,
            R.id.settings_set_skin, R.id.settings_playlist_track, R.id.settings_select_music_track,
            R.id.settings_valid_drag_area, R.id.settings_set_clear_cache, R.id.settings_poetry,
            R.id.settings_share, R.id.settings_about_me, R.id.settings_give_me_a_reward
    })
    public void onClick(View v) {
        // Each case matches one id from the @OnClick list. An unmatched id does nothing.
        switch (v.getId()) {
        case R.id.settings_notification:
            launchActivityInLeft(SystemMessageActivity.class);
            break;
        case R.id.settings_rich_notification:
            // The push library's rich-media list is addressed by class name within this app's
            // package and started as a new task.
            Intent intent = new Intent();
            intent.setClassName(getBaseContext(), "com.baidu.android.pushservice.richmedia.MediaListActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            break;
        case R.id.settings_playlist_manager:
            launchActivityInLeft(PlaylistActivity.class);
            break;
        case R.id.settings_set_skin:
            launchActivityInLeft(SetSkinActivity.class);
            break;
        case R.id.settings_playlist_track:
            // The column and track counts both use a 3–10 slider that starts at the label's
            // current number. For example, a label showing 5 opens the slider at 5.
            showSeekBarDialog(this, getResources().getString(R.string.set_playlist_track), 3, 10,
                    Integer.valueOf(vPlaylistTrackNumber.getText().toString()),
                    new SettingsColumnDialogListener(this));
            break;
        case R.id.settings_select_music_track:
            showSeekBarDialog(this, getResources().getString(R.string.set_select_music_track), 3, 10,
                    Integer.valueOf(vSelectMusicTrackNumber.getText().toString()),
                    new SettingsTrackNumberDialogListener(this));
            break;
        case R.id.settings_valid_drag_area:
            // The drag area uses 30–100 and starts from validDragAreaPercent rather than its
            // label, since that label holds formatted text.
            showSeekBarDialog(this, getResources().getString(R.string.set_valid_drag_area_rate), 30, 100,
                    validDragAreaPercent, new SettingsDragAreaDialogListener(this));
            break;
        case R.id.settings_set_clear_cache:
            ((ProgressDialogView) model).clearAlbumCache(clearCacheDialog);
            break;
        case R.id.settings_poetry:
            // The poetry book opens only while the hide-event switch is on. Otherwise a short
            // snackbar is shown instead.
            if (vIsHideEvent.isChecked()) {
                launchActivityInLeft(PoetryBookActivity.class);
            } else {
                Snackbar.make(vActivitySettings,
                        getResources().getString(R.string.tips_poetry_need_turn_on_hide_event),
                        Snackbar.LENGTH_SHORT).show();
            }
            break;
        case R.id.settings_share:
            // A plain-text ACTION_SEND intent goes through a chooser so the user picks the target
            // app. The shared text comes from set_share_content.
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, "分享");
            i.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.set_share_content));
            startActivity(Intent.createChooser(i, "分享到"));
            break;
        case R.id.settings_about_me:
            launchActivityInLeft(AboutMeActivity.class);
            break;
        case R.id.settings_give_me_a_reward:
            launchActivityInLeft(RewardMeActivity.class);
            break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the bus registration made in initView, so theme events stop reaching this
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onCacheCleared() {
        // Dismisses the dialog that onClick handed to clearAlbumCache, then confirms on the
        // settings root.
        clearCacheDialog.dismiss();
        Snackbar.make(vActivitySettings, getString(R.string.tips_clear_cache_success),
                Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onCheckedChanged(Switch view, boolean checked) {
        // Each case stores the new state under the same preference key that initView reads. Some
        // cases also notify other parts of the app.
        switch (view.getId()) {
        case R.id.settings_display_album_switch:
            PrefsHelper.putBoolean(this, "isDisplayAlbum", checked);
            // A fresh event carrying the new state in enabled is posted to subscribers of the
            // default EventBus.
            albumEvent = new SettingsOptionHolder(this);
            albumEvent.enabled = checked;
            EventBus.getDefault().post(albumEvent);
            break;
        case R.id.settings_postcard_style_switch:
            PrefsHelper.putBoolean(this, "isDisplayPostcardStyleAlbum", checked);
            break;
        case R.id.settings_playlist_track_switch:
            PrefsHelper.putBoolean(this, "isDisplayListDivider", checked);
            dividerEvent = new SettingsStateHolder(this);
            dividerEvent.enabled = checked;
            EventBus.getDefault().post(dividerEvent);
            break;
        case R.id.settings_ignore_file_switch:
            PrefsHelper.putBoolean(this, "isIgnoreFile", checked);
            break;
        case R.id.settings_tactile_feedback_switch:
            PrefsHelper.putBoolean(this, "isTouchFeedback", checked);
            break;
        case R.id.settings_cut_song_switch:
            PrefsHelper.putBoolean(this, "isCutSong", checked);
            // The cut-song setting also turns swipe-back on or off for this screen right away.
            setSwipeBackEnabled(checked);
            break;
        case R.id.settings_hide_event_switch:
            PrefsHelper.putBoolean(this, "isHideEvent", checked);
            // The music panel is updated at once through its shared instance. The HideEvent push
            // tag follows the switch: it is added when on and deleted when off.
            MusicPanelFragment.getInstance().setHideEventEnabled(checked);
            if (checked) {
                AlbumArtCache.addPushTag(this, "HideEvent");
            } else {
                List<String> tags = new ArrayList<>();
                tags.add("HideEvent");
                PushManager.delTags(this, tags);
            }
            break;
        case R.id.settings_support_me_switch:
            PrefsHelper.putBoolean(this, "isSupportMe", checked);
            // This switch treats its tag the other way round: on deletes ClosedADS, and off calls
            // addPushTag with ClosedADS.
            if (checked) {
                List<String> tags = new ArrayList<>();
                tags.add("ClosedADS");
                PushManager.delTags(this, tags);
            } else {
                AlbumArtCache.addPushTag(this, "ClosedADS");
            }
            break;
        }
    }
}
