/*
 * Click handler that stores isFirstStartRecordList as false and then dismisses the activity's
 * firstStartDialog.
 */
package com.lordano.onlymusic.module.list.view;

import android.view.View;

import com.lordano.onlymusic.util.PrefsHelper;

class DismissTipClickListener implements View.OnClickListener {
  final RecordListActivity activity;

  DismissTipClickListener(RecordListActivity recordListActivity) {
    this.activity = recordListActivity;
  }

  @Override
  public void onClick(View v) {
      // The flag is written before the dismiss, so it is already stored even if dismissing fails.
      PrefsHelper.putBoolean(this.activity, "isFirstStartRecordList", false);
      this.activity.firstStartDialog.dismiss();
  }
}
