/*
 * Serves push messages as a plain list: createModel delegates to getModel, which builds a new
 * PushMessageSourceImpl bound to this presenter on each call, and getItems reads from the model.
 */
package com.lordano.onlymusic.module.settings.presenter;

import com.lordano.onlymusic.base.BaseModelHolder;
import com.lordano.onlymusic.module.settings.datasource.PushMessageSource;
import com.lordano.onlymusic.module.settings.datasource.PushMessageSourceImpl;
import com.lordano.onlymusic.module.settings.view.SettingsChangeListener;

import java.util.List;

public class ListPresenter extends BaseModelHolder<SettingsChangeListener, Object> implements ListPresenterCapability, ListSource {

    public ListPresenter(SettingsChangeListener source) {
        super(source);
    }

    @Override
    public Object createModel() {
        return getModel();
    }

    /**
     * The cast needs the inherited model field to hold a PushMessageSource, otherwise
     * ClassCastException is thrown.
     */
    @Override
    public List getItems() {
        return ((PushMessageSource) model).getPushMessages();
    }

    public PushMessageSource getModel() {
        return new PushMessageSourceImpl(this);
    }
}
