/*
 * Callback for delivering either one text string or an array of strings.
 */
package com.lordano.onlymusic.module.settings.view;

public interface SettingsTextCallback {
  void showText(String text);
  
  void showTexts(String[] texts);
}
