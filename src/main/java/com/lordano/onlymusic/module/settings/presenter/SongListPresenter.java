/*
 * Serves the poetry book list for a PoetryChangeListener screen: createModel delegates to
 * getModel, which builds a fresh PoetryBookSourceImpl bound to this presenter on every call.
 */
package com.lordano.onlymusic.module.settings.presenter;

import com.lordano.onlymusic.base.BaseModelHolder;
import com.lordano.onlymusic.module.settings.datasource.PoetryBookSource;
import com.lordano.onlymusic.module.settings.datasource.PoetryBookSourceImpl;
import com.lordano.onlymusic.module.settings.view.PoetryChangeListener;

import java.util.List;

/**
 * Presenter whose model is a PoetryBookSource. getPoetryBooks returns that model's poetry books
 * unchanged.
 */
public class SongListPresenter extends BaseModelHolder<PoetryChangeListener, Object> implements SongListCapability, SongListSource {

    public SongListPresenter(PoetryChangeListener source) {
        super(source);
    }

    @Override
    public Object createModel() {
        return getModel();
    }

    /**
     * The cast needs the inherited model field to hold a PoetryBookSource; any other object throws
     * ClassCastException.
     */
    @Override
    public List getPoetryBooks() {
        return ((PoetryBookSource) model).getPoetryBooks();
    }

    public PoetryBookSource getModel() {
        return new PoetryBookSourceImpl(this);
    }
}
