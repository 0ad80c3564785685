/*
 * Queries poems whose poetryBookId equals the given id and whose isDisplay column is 1, binding
 * both values as string parameters of the raw where clause.
 */
package com.lordano.onlymusic.module.settings.datasource;

import com.lordano.onlymusic.base.BaseHolder;
import com.lordano.onlymusic.dao.poetrybook.PoetryDbProvider;
import com.lordano.onlymusic.module.settings.presenter.SongsByPlaylistCapability;

import java.util.List;

public class PoetryItemSourceImpl extends BaseHolder implements PoetryItemSource {
    public PoetryItemSourceImpl(SongsByPlaylistCapability capability) {
        super(capability);
    }

    @Override public List getPoetryBookItems(long poetryBookId) {
        return PoetryDbProvider.getDaoSession().getPoetryDao().queryRaw(" where poetryBookId = ? and isDisplay = ? ", String.valueOf(poetryBookId), "1");
    }
}
