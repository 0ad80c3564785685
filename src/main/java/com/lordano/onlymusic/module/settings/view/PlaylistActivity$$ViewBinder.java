/*
 * Connects PlaylistActivity to its layout: bind looks up the required playlist_list view and
 * stores it, cast, in vPlaylist, and unbind sets that field back to null.
 */
package com.lordano.onlymusic.module.settings.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.lordano.onlymusic.R;

public class PlaylistActivity$$ViewBinder implements ButterKnife.ViewBinder<com.lordano.onlymusic.module.settings.view.PlaylistActivity> {

  @Override public void bind(final Finder finder, final com.lordano.onlymusic.module.settings.view.PlaylistActivity target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.playlist_list, "field 'vPlaylist'");
    // The quoted description identifies the field if the required view is missing or has the wrong
    // type.
    target.vPlaylist = finder.castView(view, R.id.playlist_list, "field 'vPlaylist'");
  }

  @Override public void unbind(com.lordano.onlymusic.module.settings.view.PlaylistActivity target) {

    target.vPlaylist = null;
  }
}
