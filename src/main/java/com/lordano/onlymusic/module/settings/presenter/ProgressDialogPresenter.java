/*
 * Presenter for clearing the album cache: it hands the progress dialog to a CacheClearSourceImpl
 * model bound to this presenter, and refresh tells the SettingsAction listener that the cache was
 * cleared.
 */
package com.lordano.onlymusic.module.settings.presenter;

import android.app.ProgressDialog;

import com.lordano.onlymusic.base.BaseModelHolder;
import com.lordano.onlymusic.module.settings.datasource.CacheClearSource;
import com.lordano.onlymusic.module.settings.datasource.CacheClearSourceImpl;
import com.lordano.onlymusic.module.settings.view.SettingsAction;

public class ProgressDialogPresenter extends BaseModelHolder<SettingsAction, Object> implements ProgressDialogView, RefreshContract {

    public ProgressDialogPresenter(SettingsAction source) {
        super(source);
    }


    @Override
    public Object createModel() {
        return getModel();
    }


    @Override
    public void clearAlbumCache(ProgressDialog dialog) {
        ((CacheClearSource) model).clearAlbumCache(dialog);
    }

    /**
     * Reached through RefreshContract; it calls onCacheCleared on the listener given to the
     * constructor.
     */
    @Override
    public void refresh() {
        source.onCacheCleared();
    }

    public CacheClearSource getModel() {
        return new CacheClearSourceImpl(this);
    }
}
