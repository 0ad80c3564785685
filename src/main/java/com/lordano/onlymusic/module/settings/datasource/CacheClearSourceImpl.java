/*
 * Keeps the given progress dialog for AlbumCacheTask to drive and starts that task. The task calls
 * this holder's target to refresh when it finishes.
 */
package com.lordano.onlymusic.module.settings.datasource;

import android.app.ProgressDialog;

import com.lordano.onlymusic.base.BaseHolder;
import com.lordano.onlymusic.module.settings.presenter.RefreshContract;

public class CacheClearSourceImpl extends BaseHolder implements CacheClearSource {

    ProgressDialog progressDialog;

    public CacheClearSourceImpl(RefreshContract capability) {
        super(capability);
    }

    @Override
    public void clearAlbumCache(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
        new AlbumCacheTask(this).execute();
    }
}
