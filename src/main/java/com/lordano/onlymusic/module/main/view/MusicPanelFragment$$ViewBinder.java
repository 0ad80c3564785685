/*
 * Connects MusicPanelFragment's view fields to its inflated layout. bind looks up each required
 * view by id, casts it to the field's type and assigns it. unbind clears the same nine fields so
 * the fragment no longer holds its views.
 */
package com.lordano.onlymusic.module.main.view;

import android.view.View;

import butterknife.ButterKnife;

import com.lordano.onlymusic.R;

public class MusicPanelFragment$$ViewBinder
  implements ButterKnife.ViewBinder<MusicPanelFragment>
{
  /**
   * findRequiredView fails when the id is missing from source, and the quoted text names the field
   * in that error; castView reports a wrong view type with the same text.
   */
  public void bind(ButterKnife.Finder finder, MusicPanelFragment fragment, Object source)
  {
    fragment.vRecordTitle = finder.castView(finder.findRequiredView(source, R.id.music_panel_title, "field 'vRecordTitle'"), R.id.music_panel_title, "field 'vRecordTitle'");
    fragment.vRecordPager = finder.castView(finder.findRequiredView(source, R.id.music_panel_record_pager, "field 'vRecordPager'"), R.id.music_panel_record_pager, "field 'vRecordPager'");
    fragment.vTipsPlay = finder.castView(finder.findRequiredView(source, R.id.record_tips_play, "field 'vTipsPlay'"), R.id.record_tips_play, "field 'vTipsPlay'");
    fragment.vTipsPrevious = finder.castView(finder.findRequiredView(source, R.id.record_tips_previous, "field 'vTipsPrevious'"), R.id.record_tips_previous, "field 'vTipsPrevious'");
    fragment.vTipsNext = finder.castView(finder.findRequiredView(source, R.id.record_tips_next, "field 'vTipsNext'"), R.id.record_tips_next, "field 'vTipsNext'");
    fragment.vMusicPanelPlayer = finder.castView(finder.findRequiredView(source, R.id.music_panel_player, "field 'vMusicPanelPlayer'"), R.id.music_panel_player, "field 'vMusicPanelPlayer'");
    fragment.vPlayModeSwitch = finder.castView(finder.findRequiredView(source, R.id.music_panel_threeStatusSwitch, "field 'vPlayModeSwitch'"), R.id.music_panel_threeStatusSwitch, "field 'vPlayModeSwitch'");
    // The small art card is looked up once and used both for its field and as the click target, so
    // its description names both the field and onClick.
    View view = finder.findRequiredView(source, R.id.smallart_card, "field 'vSmallArtCard' and method 'onClick'");
    fragment.vSmallArtCard = finder.castView(view, R.id.smallart_card, "field 'vSmallArtCard'");
    // Clicks on the card go through MusicPanelDebouncedClick, which is built from this binder and
    // the fragment.
    view.setOnClickListener(new MusicPanelDebouncedClick(this, fragment));
    fragment.vSmallArtImage = finder.castView(finder.findRequiredView(source, R.id.smallart_card_img, "field 'vSmallArtImage'"), R.id.smallart_card_img, "field 'vSmallArtImage'");
  }

  /**
   * Mirrors bind field for field: a field added to bind needs a matching null here.
   */
  public void unbind(MusicPanelFragment fragment)
  {
    fragment.vRecordTitle = null;
    fragment.vRecordPager = null;
    fragment.vTipsPlay = null;
    fragment.vTipsPrevious = null;
    fragment.vTipsNext = null;
    fragment.vMusicPanelPlayer = null;
    fragment.vPlayModeSwitch = null;
    fragment.vSmallArtCard = null;
    fragment.vSmallArtImage = null;
  }
}
