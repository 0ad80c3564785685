/*
 * Presenter for a ThemeChangeListener screen: it passes the listener to the base holder and
 * supplies, as its model, a new SettingsMarkerImpl bound to this presenter, adding no operations.
 */
package com.lordano.onlymusic.module.settings.presenter;

import com.lordano.onlymusic.base.BaseModelHolder;
import com.lordano.onlymusic.module.settings.datasource.SettingsMarker;
import com.lordano.onlymusic.module.settings.datasource.SettingsMarkerImpl;
import com.lordano.onlymusic.module.settings.view.ThemeChangeListener;

public class ItemPresenter extends BaseModelHolder<ThemeChangeListener, Object> implements ItemCapability, ItemContract {

    public ItemPresenter(ThemeChangeListener source) {
        super(source);
    }

    @Override
    public Object createModel() {
        return getModel();
    }

    public SettingsMarker getModel() {
        return new SettingsMarkerImpl(this);
    }
}
