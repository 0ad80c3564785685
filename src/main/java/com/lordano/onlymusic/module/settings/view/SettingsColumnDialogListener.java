/*
 * Confirms the activity's shared seek-bar dialog by showing its value in vPlaylistTrackNumber,
 * saving it as the int preference playListCol, and dismissing the dialog.
 */
package com.lordano.onlymusic.module.settings.view;

import android.view.View;

import com.lordano.onlymusic.util.PrefsHelper;

class SettingsColumnDialogListener implements View.OnClickListener {
  final SettingsActivity activity;

  SettingsColumnDialogListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    this.activity.vPlaylistTrackNumber.setText(String.valueOf(this.activity.seekBar.getValue()));
    PrefsHelper.putInt(this.activity, "playListCol", this.activity.seekBar.getValue());
    // Dismissal comes last, after both reads of the seek bar's value.
    this.activity.seekBarDialog.dismiss();
  }
}
