/*
 * Keeps link navigation inside the WebView: it loads each requested URL into the same view and
 * returns true, so no outside app handles it.
 */
package com.lordano.onlymusic.module.settings.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class BrowserWebViewClient extends WebViewClient {
  final BrowserActivity activity;

  BrowserWebViewClient(BrowserActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView webView, String url) {
    webView.loadUrl(url);
    return true;
  }
}
