/*
 * Single callback, refresh, which ProgressDialogPresenter maps to its listener's onCacheCleared.
 */
package com.lordano.onlymusic.module.settings.presenter;

public interface RefreshContract {
    public void refresh();
}
