/*
 * Forwards each click to SettingsActivity.onClick with the clicked view, through ButterKnife's
 * debouncing base class, which drops repeat clicks that arrive in quick succession.
 */
package com.lordano.onlymusic.module.settings.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsApplyClickListener extends DebouncingOnClickListener {
  final SettingsActivity$$ViewBinder binder;

  final SettingsActivity activity;

  SettingsApplyClickListener(SettingsActivity$$ViewBinder binder, SettingsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
