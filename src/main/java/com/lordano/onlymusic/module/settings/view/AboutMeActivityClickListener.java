/*
 * Forwards each click that the Butterknife debouncing base class lets through to
 * AboutMeActivity.onClick, along with the clicked view.
 */
package com.lordano.onlymusic.module.settings.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutMeActivityClickListener extends DebouncingOnClickListener {
    final AboutMeActivity$$ViewBinder binder;
    final AboutMeActivity target;

  AboutMeActivityClickListener(AboutMeActivity$$ViewBinder binder, final AboutMeActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick(view);
  }
}
