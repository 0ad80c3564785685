/*
 * Passes a click on to AboutMeActivity.onClick with the same view; the ButterKnife debouncing base
 * class drops repeat clicks that arrive in quick succession.
 */
package com.lordano.onlymusic.module.settings.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutMeInstructionsClickListener extends DebouncingOnClickListener {
  final AboutMeActivity$$ViewBinder binder;

  final AboutMeActivity activity;

  AboutMeInstructionsClickListener(AboutMeActivity$$ViewBinder binder, AboutMeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
