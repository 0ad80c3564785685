/*
 * Butter Knife debounced listener that forwards each accepted click to the panel fragment's
 * onClick; the binder reference is only stored.
 */
package com.lordano.onlymusic.module.main.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MusicPanelDebouncedClick extends DebouncingOnClickListener {
  final MusicPanelFragment$$ViewBinder binder;
  final MusicPanelFragment fragment;

  MusicPanelDebouncedClick(MusicPanelFragment$$ViewBinder binder, MusicPanelFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
