/*
 * Links a SettingsTextCallback screen to an AppInfoSource model built as a new AppInfoSourceImpl
 * that receives this presenter. loadText and loadTexts go to the model, while showText and
 * showTexts are the TextTarget entry points relaying to the screen.
 */
package com.lordano.onlymusic.module.settings.presenter;

import com.lordano.onlymusic.base.BaseModelHolder;
import com.lordano.onlymusic.module.settings.datasource.AppInfoSource;
import com.lordano.onlymusic.module.settings.datasource.AppInfoSourceImpl;
import com.lordano.onlymusic.module.settings.view.SettingsTextCallback;

/**
 * Presenter for settings text. Text output is forwarded to the callback, and loadText and
 * loadTexts trigger AppInfoSource loads on the model.
 */
public class TextPresenter extends BaseModelHolder<SettingsTextCallback, Object> implements TextTarget, LifecycleContract {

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
     * Both load methods cast model to AppInfoSource, so the inherited field must hold one or
     * ClassCastException is thrown.
     */
    @Override
    public void loadText() {
        ((AppInfoSource) model).loadTextValue();
    }

    @Override
    public void loadTexts() {
        ((AppInfoSource) model).loadTextValues();
    }

    public AppInfoSource getModel() {
        return new AppInfoSourceImpl(this);
    }
}
