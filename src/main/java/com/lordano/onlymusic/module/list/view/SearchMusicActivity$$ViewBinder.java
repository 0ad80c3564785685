/*
 * Binds the search screen's vTips field to its empty-list tip view and clears it on unbind.
 */
package com.lordano.onlymusic.module.list.view;

import butterknife.ButterKnife;

import com.lordano.onlymusic.R;

public class SearchMusicActivity$$ViewBinder implements ButterKnife.ViewBinder<SearchMusicActivity> {
  @Override public void bind(ButterKnife.Finder finder, SearchMusicActivity target, Object source) {
    // findRequiredView throws if the layout has no view with this id.
    target.vTips = finder.castView(finder.findRequiredView(source, R.id.search_tips_list_is_empty, "field 'vTips'"), R.id.search_tips_list_is_empty, "field 'vTips'");
  }

  @Override public void unbind(SearchMusicActivity target) {
    target.vTips = null;
  }
}
