/*
 * Forwards each click to PoetryActivity.onClick with the clicked view; ButterKnife's debouncing
 * base class drops repeat clicks arriving in quick succession.
 */
package com.lordano.onlymusic.module.settings.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PoetryClickListener extends DebouncingOnClickListener {
  final PoetryActivity$$ViewBinder binder;

  final PoetryActivity activity;

  PoetryClickListener(PoetryActivity$$ViewBinder binder, PoetryActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
