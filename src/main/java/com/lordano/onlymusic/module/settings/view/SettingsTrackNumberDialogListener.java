/*
 * Confirms the shared seek-bar dialog by writing its value into vSelectMusicTrackNumber, saving it
 * as the int preference playListTrack, and then dismissing seekBarDialog.
 */
package com.lordano.onlymusic.module.settings.view;

import android.view.View;

import com.lordano.onlymusic.util.PrefsHelper;

class SettingsTrackNumberDialogListener implements View.OnClickListener {
  final SettingsActivity activity;

  SettingsTrackNumberDialogListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    this.activity.vSelectMusicTrackNumber.setText(String.valueOf(this.activity.seekBar.getValue()));
    PrefsHelper.putInt(this.activity, "playListTrack", this.activity.seekBar.getValue());
    // Dismissing last keeps both reads of the seek bar ahead of closing the dialog.
    this.activity.seekBarDialog.dismiss();
  }
}
