/*
 * Binds the about screen's views: it casts the about_me_version view into vVersion and gives each
 * of six clickable views its own listener object constructed with this binder and the activity.
 * findRequiredView is used for every id, so a layout lacking any of them fails at bind time;
 * unbind clears only vVersion.
 */
package com.lordano.onlymusic.module.settings.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.lordano.onlymusic.R;

public class AboutMeActivity$$ViewBinder implements ButterKnife.ViewBinder<AboutMeActivity> {

  public  void bind(final Finder finder, final AboutMeActivity target, Object source) {
    // The quoted description names the field in the error ButterKnife reports when the view is
    // missing.
    target.vVersion = finder.castView(finder.findRequiredView(source, R.id.about_me_version, "field 'vVersion'"), R.id.about_me_version, "field 'vVersion'");
    ((View) finder.findRequiredView(source, R.id.about_me_check_update, "method 'onClick'")).setOnClickListener(new AboutMeActivityClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.about_me_instructions, "method 'onClick'")).setOnClickListener(new AboutMeInstructionsClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.about_me_feedback, "method 'onClick'")).setOnClickListener(new AboutMeButtonClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.about_me_home, "method 'onClick'")).setOnClickListener(new AboutMeLinkClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.about_me_join_qq_group_geek_chat, "method 'onClick'")).setOnClickListener(new AboutMeSaveClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.about_me_join_qq_group_only_music, "method 'onClick'")).setOnClickListener(new AboutMeShareClickListener(this, target));
  }

 public  void unbind(AboutMeActivity target) {
    target.vVersion = null;
  }

}
