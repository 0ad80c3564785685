package com.lordano.onlymusic.module.settings.view;

/**
 * Interface with a single method, getCurrentVolume, which returns nothing to the caller.
 */
public interface SettingsAction {
  void getCurrentVolume();
}
