/*
 * Display-mode click handler: ButterKnife's debouncing base calls doClick, which passes the view
 * to the activity's shared onClick.
 */
package com.lordano.onlymusic.module.list.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Keeps the binder reference alongside the target; only the target is used when a click arrives.
 */
class RecordListDisplayModeClickListener extends DebouncingOnClickListener {
  final RecordListActivity$$ViewBinder binder;
  final RecordListActivity target;

  RecordListDisplayModeClickListener(RecordListActivity$$ViewBinder binder, RecordListActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onClick(view);
  }
}
