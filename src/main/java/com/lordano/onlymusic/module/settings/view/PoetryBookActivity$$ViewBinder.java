/*
 * Connects PoetryBookActivity to its layout: bind fetches the required poetry_book_indicator and
 * poetry_book_viewpager views and casts them into vIndicator and vViewPager, and unbind sets both
 * fields back to null.
 */
package com.lordano.onlymusic.module.settings.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.lordano.onlymusic.R;

public class PoetryBookActivity$$ViewBinder implements ButterKnife.ViewBinder<com.lordano.onlymusic.module.settings.view.PoetryBookActivity> {

  @Override public void bind(final Finder finder, final com.lordano.onlymusic.module.settings.view.PoetryBookActivity target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.poetry_book_indicator, "field 'vIndicator'");
    target.vIndicator = finder.castView(view, R.id.poetry_book_indicator, "field 'vIndicator'");
    view = finder.findRequiredView(source, R.id.poetry_book_viewpager, "field 'vViewPager'");
    // Both views are required, so a layout that lacks either id fails in bind rather than later,
    // when the view is used.
    target.vViewPager = finder.castView(view, R.id.poetry_book_viewpager, "field 'vViewPager'");
  }

  @Override public void unbind(com.lordano.onlymusic.module.settings.view.PoetryBookActivity target) {

    target.vIndicator = null;
    target.vViewPager = null;
  }
}
