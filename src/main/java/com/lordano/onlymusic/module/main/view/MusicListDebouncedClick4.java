package com.lordano.onlymusic.module.main.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same as MusicListDebouncedClick1: forwards a debounced click to the fragment, and binder is
 * unused here.
 */
class MusicListDebouncedClick4 extends DebouncingOnClickListener {
  final MusicListFragment$$ViewBinder binder;
  final MusicListFragment fragment;

  MusicListDebouncedClick4(MusicListFragment$$ViewBinder binder, MusicListFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
