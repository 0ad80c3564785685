/*
 * Holds a mutable enabled flag together with the SettingsActivity it was built for.
 */
package com.lordano.onlymusic.module.settings.view;

public class SettingsOptionHolder {
  public boolean enabled;

  final SettingsActivity activity;

  public SettingsOptionHolder(SettingsActivity activity) {
    this.activity = activity;
  }
}
