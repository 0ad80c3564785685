/*
 * Closes the activity's shared seek-bar dialog without reading or saving the seek bar's value.
 */
package com.lordano.onlymusic.module.settings.view;

import android.view.View;

class SettingsDialogDismissListener implements View.OnClickListener {
  final SettingsActivity activity;

  SettingsDialogDismissListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    this.activity.seekBarDialog.dismiss();
  }
}
