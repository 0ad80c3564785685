/*
 * Pairs a public mutable enabled flag with the SettingsActivity passed at construction.
 */
package com.lordano.onlymusic.module.settings.view;

public class SettingsStateHolder {
  public boolean enabled;

  final SettingsActivity activity;

  public SettingsStateHolder(SettingsActivity activity) {
    this.activity = activity;
  }
}
