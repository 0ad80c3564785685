package com.lordano.onlymusic.module.settings.view;

/**
 * Told when the album cache clear has finished.
 */
public interface SettingsAction {
  void onCacheCleared();
}
