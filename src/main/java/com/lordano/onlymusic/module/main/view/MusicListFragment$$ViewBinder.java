/*
 * Attaches the fragment's layout views to its fields and routes the four playlist menu buttons to
 * its onClick handler, and unbind clears the view fields again. bind looks up each view in the
 * given source and casts it to the field's type. A missing id or a wrong type therefore fails
 * during binding, and the message quotes the field or method name.
 */
package com.lordano.onlymusic.module.main.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lordano.onlymusic.R;

// Generated code from Butter Knife. Do not modify!
public class MusicListFragment$$ViewBinder implements ButterKnife.ViewBinder<com.lordano.onlymusic.module.main.view.MusicListFragment> {
  /**
   * Every lookup is required. If the layout lacks any of the ten ids, binding stops with an error
   * instead of leaving a field null.
   */
  @Override public void bind(ButterKnife.Finder finder, final com.lordano.onlymusic.module.main.view.MusicListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.playList, "field 'vPlayList'");
    target.vPlayList = finder.castView(view, R.id.playList, "field 'vPlayList'");
    view = finder.findRequiredView(source, R.id.playList_title_container, "field 'vTitleContainer'");
    target.vTitleContainer = finder.castView(view, R.id.playList_title_container, "field 'vTitleContainer'");
    view = finder.findRequiredView(source, R.id.music_panel_shadow, "field 'vMusicPanelShadow'");
    target.vMusicPanelShadow = finder.castView(view, R.id.music_panel_shadow, "field 'vMusicPanelShadow'");
    view = finder.findRequiredView(source, R.id.music_panel_shadow_Vertical, "field 'vMusicPanelShadowVertical'");
    target.vMusicPanelShadowVertical = finder.castView(view, R.id.music_panel_shadow_Vertical, "field 'vMusicPanelShadowVertical'");
    view = finder.findRequiredView(source, R.id.playList_menu_container, "field 'vPlayListMenuContainer'");
    target.vPlayListMenuContainer = finder.castView(view, R.id.playList_menu_container, "field 'vPlayListMenuContainer'");
    view = finder.findRequiredView(source, R.id.playList_menu, "field 'vPlayListMenu'");
    target.vPlayListMenu = finder.castView(view, R.id.playList_menu, "field 'vPlayListMenu'");
    view = finder.findRequiredView(source, R.id.playList_menu_edit, "method 'onClick'");
    // The listener is debounced, so a rapid repeat tap is dropped before it reaches onClick. All
    // four buttons share that one handler, which tells them apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.playList_menu_add, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.playList_menu_manager, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.playList_menu_delete, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the six view fields are set to null. The click listeners attached to the four buttons in
   * bind stay on their views.
   */
  @Override public void unbind(com.lordano.onlymusic.module.main.view.MusicListFragment target) {
    target.vPlayList = null;
    target.vTitleContainer = null;
    target.vMusicPanelShadow = null;
    target.vMusicPanelShadowVertical = null;
    target.vPlayListMenuContainer = null;
    target.vPlayListMenu = null;
  }
}
