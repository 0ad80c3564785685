/*
 * Looks up the poems of one poetry book for a RewardChangeListener screen: getModel builds a new
 * PoetryItemSourceImpl bound to this presenter each time, and createModel returns that.
 */
package com.lordano.onlymusic.module.settings.presenter;

import com.lordano.onlymusic.base.BaseModelHolder;
import com.lordano.onlymusic.module.settings.datasource.PoetryItemSource;
import com.lordano.onlymusic.module.settings.datasource.PoetryItemSourceImpl;
import com.lordano.onlymusic.module.settings.view.RewardChangeListener;

import java.util.List;

/**
 * Presenter whose model is a PoetryItemSource. getPoetryBookItems passes poetryBookId straight to
 * the model's item lookup.
 */
public class SongsByPlaylistPresenter extends BaseModelHolder<RewardChangeListener, Object> implements SongsByPlaylistCapability, SongsByPlaylistSource {

    public SongsByPlaylistPresenter(RewardChangeListener source) {
        super(source);
    }

    @Override
    public Object createModel() {
        return getModel();
    }

    /**
     * No check is made on the id here, so what an unknown, zero or negative id yields is decided
     * by the source; the cast needs model to be a PoetryItemSource.
     */
    @Override
    public List getPoetryBookItems(long poetryBookId) {
        return ((PoetryItemSource) model).getPoetryBookItems(poetryBookId);
    }

    public PoetryItemSource getModel() {
        return new PoetryItemSourceImpl(this);
    }
}
