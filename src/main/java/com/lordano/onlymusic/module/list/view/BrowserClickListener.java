/*
 * Click handler that opens BrowserActivity, passing a URL that TripleDesCipher decrypts from a
 * stored value as the browserUrl extra.
 */
package com.lordano.onlymusic.module.list.view;

import android.content.Intent;
import android.view.View;

import com.lordano.onlymusic.module.settings.view.BrowserActivity;
import com.lordano.onlymusic.util.TripleDesCipher;

class BrowserClickListener implements View.OnClickListener {
  final RecordListActivity activity;

  BrowserClickListener(RecordListActivity recordListActivity) {
    this.activity = recordListActivity;
  }

  @Override
  public void onClick(View v) {
      Intent intent = new Intent(this.activity, BrowserActivity.class);
      // If decryption throws, the exception is dropped and the activity still starts without a
      // browserUrl extra.
      try {
          intent.putExtra("browserUrl", TripleDesCipher.decrypt(TripleDesCipher.encryptedBrowserUrl));
      } catch (Exception e) {
      }
      this.activity.startActivity(intent);
  }
}
