package com.lordano.onlymusic.module.settings.presenter;

import com.lordano.onlymusic.base.BaseModelHolder;
import com.lordano.onlymusic.module.settings.datasource.AppInfoSource;
import com.lordano.onlymusic.module.settings.datasource.AppInfoSourceImpl;
import com.lordano.onlymusic.module.settings.view.SettingsTextCallback;

/**
 * Presenter for settings text. Text output is forwarded to the callback, and lifecycle hooks
 * trigger AppInfoSource loads on the model.
 */
public class TextPresenter extends BaseModelHolder<SettingsTextCallback, Object> implements TextView2, LifecycleContract {

    public TextPresenter(SettingsTextCallback source) {
        super(source);
    }

    @Override
    public Object createModel() {
        return getModel();
    }

    @Override
    public void showText(String text) {
        source.showText(text);
    }

    @Override
    public void showTexts(String[] texts) {
        source.showTexts(texts);
    }

    /**
     * onStart loads the single text value and onStop loads the list of values.
     */
    @Override
    public void onStart() {
        ((AppInfoSource) model).loadTextValue();
    }

    @Override
    public void onStop() {
        ((AppInfoSource) model).loadTextValues();
    }

    public AppInfoSource getModel() {
        return new AppInfoSourceImpl(this);
    }
}
