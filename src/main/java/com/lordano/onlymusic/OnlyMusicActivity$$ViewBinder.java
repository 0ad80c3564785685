/*
 * Connects OnlyMusicActivity's four layout-bound fields to views found by id, and sends clicks on
 * the settings and playlist icons to the activity's onClick; unbind drops the field references
 * again.
 */
package com.lordano.onlymusic;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

// Generated code from Butter Knife. Do not modify!
public class OnlyMusicActivity$$ViewBinder implements ViewBinder<OnlyMusicActivity> {
  /**
   * findRequiredView throws, naming the quoted field, if an id is missing from the layout, and
   * castView converts the view to the field's declared type, so a layout change shows up at bind
   * time.
   */
  @Override public void bind(final Finder finder, final OnlyMusicActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_only_music, "field 'vActivityContainer'");
    target.vActivityContainer = finder.castView(view, R.id.activity_only_music, "field 'vActivityContainer'");
    view = finder.findRequiredView(source, R.id.titleBar_title, "field 'vTitleImage'");
    target.vTitleImage = finder.castView(view, R.id.titleBar_title, "field 'vTitleImage'");
    view = finder.findRequiredView(source, R.id.titleBar_settings, "field 'vSettings' and method 'onClick'");
    target.vSettings = finder.castView(view, R.id.titleBar_settings, "field 'vSettings'");
    // Butter Knife's debouncing listener ignores clicks that arrive in quick succession, so a
    // rapid double tap calls onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.titleBar_playlist, "field 'vSelectMusic' and method 'onClick'");
    target.vSelectMusic = finder.castView(view, R.id.titleBar_playlist, "field 'vSelectMusic'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(OnlyMusicActivity target) {
    target.vActivityContainer = null;
    target.vTitleImage = null;
    target.vSettings = null;
    target.vSelectMusic = null;
  }
}
