/*
 * Puts the four views of the reward screen into RewardMeActivity's fields. bind looks up each view
 * by resource id in source and casts it to the field's type. unbind clears the same fields so the
 * activity stops holding the views.
 */
package com.lordano.onlymusic.module.settings.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lordano.onlymusic.R;

public class RewardMeActivity$$ViewBinder implements ViewBinder<RewardMeActivity> {
  @Override
  public void bind(final Finder finder, final RewardMeActivity target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted field name goes
    // into that error. A layout lacking any of these four ids therefore fails at bind time rather
    // than later.
    view = finder.findRequiredView(source, R.id.reward_me_tips, "field 'vRewardTips'");
    target.vRewardTips = finder.castView(view, R.id.reward_me_tips, "field 'vRewardTips'");
    view = finder.findRequiredView(source, R.id.reward_me_webview, "field 'vRewardMeListWebView'");
    target.vRewardMeListWebView = finder.castView(view, R.id.reward_me_webview, "field 'vRewardMeListWebView'");
    view = finder.findRequiredView(source, R.id.reward_me_from_wechat, "field 'vRewardMeFromWeChat'");
    target.vRewardMeFromWeChat = finder.castView(view, R.id.reward_me_from_wechat, "field 'vRewardMeFromWeChat'");
    view = finder.findRequiredView(source, R.id.reward_me_from_alipay, "field 'vRewardMeFromAlipay'");
    target.vRewardMeFromAlipay = finder.castView(view, R.id.reward_me_from_alipay, "field 'vRewardMeFromAlipay'");
  }

  @Override
  public void unbind(RewardMeActivity target) {
    target.vRewardTips = null;
    target.vRewardMeListWebView = null;
    target.vRewardMeFromWeChat = null;
    target.vRewardMeFromAlipay = null;
  }
}
