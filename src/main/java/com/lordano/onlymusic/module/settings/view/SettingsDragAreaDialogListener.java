/*
 * Confirms the shared seek-bar dialog by formatting its value into vValidDragAreaNumber, saving it
 * as a float preference, and keeping the raw value before dismissing.
 */
package com.lordano.onlymusic.module.settings.view;

import android.view.View;

import com.lordano.onlymusic.R;
import com.lordano.onlymusic.util.PrefsHelper;

class SettingsDragAreaDialogListener implements View.OnClickListener {
  final SettingsActivity activity;

  SettingsDragAreaDialogListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    this.activity.vValidDragAreaNumber.setText(String.format(this.activity.getResources().getString(R.string.set_valid_drag_area_number), this.activity.seekBar.getValue()));
    // stored as a fraction of the percentage picked
    PrefsHelper.putFloat(this.activity, "cancelDragCardArea", this.activity.seekBar.getValue() * 1.0F / 100.0F);
    // For example, a seek bar value of 40 is saved as 0.4F, while validDragAreaPercent keeps 40.
    this.activity.validDragAreaPercent = this.activity.seekBar.getValue();
    this.activity.seekBarDialog.dismiss();
  }
}
