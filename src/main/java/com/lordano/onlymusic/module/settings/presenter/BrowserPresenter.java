/*
 * Presenter behind the browser screen: it passes the BrowserChangeListener to the base holder and
 * supplies, as its model, a new ThemeSourceImpl bound to this presenter, adding no further
 * operations.
 */
package com.lordano.onlymusic.module.settings.presenter;

import com.lordano.onlymusic.base.BaseModelHolder;
import com.lordano.onlymusic.module.settings.datasource.ThemeSource;
import com.lordano.onlymusic.module.settings.datasource.ThemeSourceImpl;
import com.lordano.onlymusic.module.settings.view.BrowserChangeListener;

public class BrowserPresenter extends BaseModelHolder<BrowserChangeListener, Object> implements BrowserCapability, BrowserContract {

    public BrowserPresenter(BrowserChangeListener source) {
        super(source);
    }

    @Override
    public Object createModel() {
        return getModel();
    }

    public ThemeSource getModel() {
        return new ThemeSourceImpl(this);
    }
}
