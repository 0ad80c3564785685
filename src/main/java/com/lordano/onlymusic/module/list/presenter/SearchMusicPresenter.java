/*
 * Presenter for the search screen. It holds the SearchMusicView and builds a LoaderPresenter as
 * its model, passing itself as that model's ListViewTag target, so each holds a reference to the
 * other.
 */
package com.lordano.onlymusic.module.list.presenter;

import com.lordano.onlymusic.base.BaseModelHolder;
import com.lordano.onlymusic.module.list.loader.LoaderPresenter;
import com.lordano.onlymusic.module.list.loader.LoaderTag;
import com.lordano.onlymusic.module.list.view.SearchMusicView;

public class SearchMusicPresenter extends BaseModelHolder<SearchMusicView,LoaderTag> implements ListViewTag ,ListPresenterTag{
    public SearchMusicPresenter(SearchMusicView views) {
        super(views);
    }

    @Override
    public LoaderTag createModel() {
        return new LoaderPresenter(this);
    }
}
