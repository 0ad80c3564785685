/*
 * Sends every link requested in the reward WebView to a new BrowserActivity, passing the URL as
 * the browserUrl extra, and returns true so the WebView itself does not load it.
 */
package com.lordano.onlymusic.module.settings.view;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class RewardWebViewClient extends WebViewClient {
  final RewardMeActivity activity;

  RewardWebViewClient(RewardMeActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView webView, String url) {
    Intent browserIntent = new Intent(this.activity, BrowserActivity.class);
    browserIntent.putExtra("browserUrl", url);
    this.activity.startActivity(browserIntent);
    return true;
  }
}
