package com.lordano.onlymusic.module.settings.presenter;

import android.app.ProgressDialog;

/**
 * Clears the album cache, showing its progress in the given dialog.
 */
public interface ProgressDialogView {
    void clearAlbumCache(ProgressDialog dialog);
}
