/*
 * Binds the WebView with id music_browser into BrowserActivity.vMusicBrowser, failing at bind time
 * if the layout lacks it, and clears that field again on unbind.
 */
package com.lordano.onlymusic.module.settings.view;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.lordano.onlymusic.R;

public class BrowserActivity$$ViewBinder implements ButterKnife.ViewBinder<BrowserActivity> {

  public  void bind(final Finder finder, final BrowserActivity target, Object source) {
    target.vMusicBrowser = finder.castView(finder.findRequiredView(source, R.id.music_browser, "field 'vMusicBrowser'"), R.id.music_browser, "field 'vMusicBrowser'");
  }

 public  void unbind(BrowserActivity target) {
    target.vMusicBrowser = null;
  }

}
