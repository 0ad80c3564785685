/*
 * Loads all poetry books from the poetry database session with no filter. The constructor passes
 * its SongListCapability to BaseHolder.
 */
package com.lordano.onlymusic.module.settings.datasource;

import com.lordano.onlymusic.base.BaseHolder;
import com.lordano.onlymusic.dao.poetrybook.PoetryDbProvider;
import com.lordano.onlymusic.module.settings.presenter.SongListCapability;

import java.util.List;

public class PoetryBookSourceImpl extends BaseHolder implements PoetryBookSource {
    public PoetryBookSourceImpl(SongListCapability songListCapability) {
        super(songListCapability);
    }

    @Override public List getPoetryBooks() {
        return PoetryDbProvider.getDaoSession().getPoetryBookDao().loadAll();
    }
}
