/*
 * Connects PoetryListActivity to its layout: bind fetches the required poetry_list RecyclerView
 * and the poetry_list_empty_tips TextView into their fields, and unbind clears both.
 */
package com.lordano.onlymusic.module.settings.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.lordano.onlymusic.R;

public class PoetryListActivity$$ViewBinder implements ButterKnife.ViewBinder<com.lordano.onlymusic.module.settings.view.PoetryListActivity> {

  @Override public void bind(final Finder finder, final com.lordano.onlymusic.module.settings.view.PoetryListActivity target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.poetry_list, "field 'vPoetryRecyclerView'");
    target.vPoetryRecyclerView = finder.castView(view, R.id.poetry_list, "field 'vPoetryRecyclerView'");
    view = finder.findRequiredView(source, R.id.poetry_list_empty_tips, "field 'vTipsListEmpty'");
    // The quoted field names appear in the error raised when a view is missing or has another
    // type.
    target.vTipsListEmpty = finder.castView(view, R.id.poetry_list_empty_tips, "field 'vTipsListEmpty'");
  }

  @Override public void unbind(com.lordano.onlymusic.module.settings.view.PoetryListActivity target) {

    target.vPoetryRecyclerView = null;
    target.vTipsListEmpty = null;
  }
}
