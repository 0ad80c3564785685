/*
 * Connects SetSkinActivity to its layout. bind fills four view fields, each looked up by id and
 * cast to the field's type. It also gives six skin buttons click listeners that all forward to the
 * same target.onClick, which tells the buttons apart by view id. unbind clears only the four
 * fields; the click listeners stay attached to their views.
 */
package com.lordano.onlymusic.module.settings.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.lordano.onlymusic.R;

public class SetSkinActivity$$ViewBinder implements ViewBinder<SetSkinActivity> {
  @Override
  public void bind(final Finder finder, final SetSkinActivity target, Object source) {
    int id;
    View view;
    // findRequiredView throws when its id is missing from source, naming the field or method in
    // the message. A layout without any of these ten ids therefore fails during bind.
    view = finder.findRequiredView(source, R.id.activity_set_skin, "field 'vActivitySetSkin'");
    target.vActivitySetSkin = finder.castView(view, R.id.activity_set_skin, "field 'vActivitySetSkin'");
    view = finder.findRequiredView(source, R.id.set_skin_container, "field 'vSetSkinContainer'");
    target.vSetSkinContainer = finder.castView(view, R.id.set_skin_container, "field 'vSetSkinContainer'");
    view = finder.findRequiredView(source, R.id.set_skin_color_wheel, "field 'vColorWheel'");
    target.vColorWheel = finder.castView(view, R.id.set_skin_color_wheel, "field 'vColorWheel'");
    view = finder.findRequiredView(source, R.id.set_skin_dynamic_skin_switch, "field 'vDynamicSwitch'");
    target.vDynamicSwitch = finder.castView(view, R.id.set_skin_dynamic_skin_switch, "field 'vDynamicSwitch'");
    id = R.id.set_skin_dynamic_skin_1;
    view = finder.findRequiredView(source, id, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives before the main thread runs the
    // re-enable it posted after the previous click. That gate is shared by all such listeners, so
    // two very fast taps on different skins yield a single onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    // The remaining buttons repeat the same wiring and differ only in id.
    id = R.id.set_skin_dynamic_skin_2;
    view = finder.findRequiredView(source, id, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    id = R.id.set_skin_dynamic_skin_3;
    view = finder.findRequiredView(source, id, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    id = R.id.set_skin_dynamic_skin_4;
    view = finder.findRequiredView(source, id, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    id = R.id.set_skin_dynamic_skin_5;
    view = finder.findRequiredView(source, id, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    id = R.id.set_skin_dynamic_skin_6;
    view = finder.findRequiredView(source, id, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
  }

  @Override
  public void unbind(SetSkinActivity target) {
    target.vActivitySetSkin = null;
    target.vSetSkinContainer = null;
    target.vColorWheel = null;
    target.vDynamicSwitch = null;
  }
}
