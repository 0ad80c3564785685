package com.lordano.onlymusic.module.settings.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.lordano.onlymusic.R;

public class PoetryActivity$$ViewBinder implements ButterKnife.ViewBinder<com.lordano.onlymusic.module.settings.view.PoetryActivity> {

  @Override public void bind(final Finder finder, final com.lordano.onlymusic.module.settings.view.PoetryActivity target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.poetry_title, "field 'vTitle'");
    target.vTitle = finder.castView(view, R.id.poetry_title, "field 'vTitle'");
    view = finder.findRequiredView(source, R.id.poetry_title_bottom_line, "field 'vTitleBottomLine'");
    // The divider lines are plain Views, so they are stored without a cast.
    target.vTitleBottomLine = view;
    view = finder.findRequiredView(source, R.id.poetry_content_bottom_line, "field 'vContentBottomLine'");
    target.vContentBottomLine = view;
    view = finder.findRequiredView(source, R.id.poetry_content, "field 'vContent'");
    target.vContent = finder.castView(view, R.id.poetry_content, "field 'vContent'");
    view = finder.findRequiredView(source, R.id.poetry_copyright, "method 'onClick'");
    view.setOnClickListener(
      new com.lordano.onlymusic.module.settings.view.PoetryClickListener(this, target));
  }

  @Override public void unbind(com.lordano.onlymusic.module.settings.view.PoetryActivity target) {

    target.vTitle = null;
    target.vTitleBottomLine = null;
    target.vContentBottomLine = null;
    target.vContent = null;
  }
}
