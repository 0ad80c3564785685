/*
 * Presenter behind the about screen: it hands the AboutMeChangeListener to the base holder and
 * supplies, as its model, a new SettingsSourceImpl bound to this presenter, with no further
 * operations of its own.
 */
package com.lordano.onlymusic.module.settings.presenter;

import com.lordano.onlymusic.base.BaseModelHolder;
import com.lordano.onlymusic.module.settings.datasource.SettingsSource;
import com.lordano.onlymusic.module.settings.datasource.SettingsSourceImpl;
import com.lordano.onlymusic.module.settings.view.AboutMeChangeListener;

public class AboutMePresenter extends BaseModelHolder<AboutMeChangeListener, Object> implements AboutMeCapability, AboutMeContract {

    public AboutMePresenter(AboutMeChangeListener source) {
        super(source);
    }

    @Override
    public Object createModel() {
        return getModel();
    }

    public SettingsSource getModel() {
        return new SettingsSourceImpl(this);
    }
}
