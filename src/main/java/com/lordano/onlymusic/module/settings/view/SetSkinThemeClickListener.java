/*
 * Resets the skin to default colors on click: it turns the dynamic switch off if it is on, posts
 * an IndexTriple of default background and text colors on the default EventBus, clears
 * ModuleHolder.currentTheme and the three stored theme color preferences, then calls
 * AlbumArtCache.addPushTag with a fixed tag.
 */
package com.lordano.onlymusic.module.settings.view;

import android.view.View;

import com.lordano.onlymusic.R;
import com.lordano.onlymusic.common.AlbumArtCache;
import com.lordano.onlymusic.common.ModuleHolder;
import com.lordano.onlymusic.module.main.model.holder.IndexTriple;
import com.lordano.onlymusic.util.PrefsHelper;

import de.greenrobot.event.EventBus;

class SetSkinThemeClickListener implements View.OnClickListener {
  final SetSkinActivity activity;

  SetSkinThemeClickListener(SetSkinActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (this.activity.vDynamicSwitch.isChecked())
      this.activity.vDynamicSwitch.setChecked(false); 
    IndexTriple colors = new IndexTriple();
    colors.first = this.activity.getResources().getColor(R.color.default_background);
    colors.second = this.activity.getResources().getColor(R.color.text_color);
    // The second and third entries both take text_color, so they carry the same color.
    colors.third = this.activity.getResources().getColor(R.color.text_color);
    EventBus.getDefault().post(colors);
    ModuleHolder.currentTheme = null;
    PrefsHelper.removePref(this.activity, "themeBackgroundColor").remove("themeTitleTextColor").remove("themeBodyTextColor").commit();
    AlbumArtCache.addPushTag(this.activity, "Smarter");
  }
}
