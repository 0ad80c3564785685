/*
 * Forwards a click to SetSkinActivity.onClick with the clicked view; the ButterKnife debouncing
 * base class drops repeat clicks that arrive in quick succession.
 */
package com.lordano.onlymusic.module.settings.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetSkinResetClickListener extends DebouncingOnClickListener {
  final SetSkinActivity$$ViewBinder binder;

  final SetSkinActivity activity;

  SetSkinResetClickListener(SetSkinActivity$$ViewBinder binder, SetSkinActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
