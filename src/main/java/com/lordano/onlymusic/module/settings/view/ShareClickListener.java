/*
 * Forwards each debounced click to SettingsActivity.onClick along with the clicked view. The
 * settings binder attaches it to the share row, whose case builds the share chooser.
 */
package com.lordano.onlymusic.module.settings.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareClickListener extends DebouncingOnClickListener {
    final SettingsActivity$$ViewBinder binder;
    final SettingsActivity target;

  ShareClickListener(SettingsActivity$$ViewBinder binder, final SettingsActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick(view);
  }
}
