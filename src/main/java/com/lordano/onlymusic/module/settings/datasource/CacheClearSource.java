/*
 * Contract for clearing cached album art while reporting progress into a dialog.
 */
package com.lordano.onlymusic.module.settings.datasource;

import android.app.ProgressDialog;

public interface CacheClearSource {
    void clearAlbumCache(ProgressDialog progressDialog);
}
