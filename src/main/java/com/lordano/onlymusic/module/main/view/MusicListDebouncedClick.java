/*
 * Butter Knife debounced listener that forwards each accepted click to the list fragment's
 * onClick; the binder is only stored.
 */
package com.lordano.onlymusic.module.main.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MusicListDebouncedClick extends DebouncingOnClickListener {
  final MusicListFragment$$ViewBinder binder;
  final MusicListFragment fragment;

  MusicListDebouncedClick(MusicListFragment$$ViewBinder binder, MusicListFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
