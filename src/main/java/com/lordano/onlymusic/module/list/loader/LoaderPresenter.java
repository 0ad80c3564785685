/*
 * Empty model holder for the search screen that keeps a ListViewTag target through BaseHolder and
 * adds no behaviour of its own.
 */
package com.lordano.onlymusic.module.list.loader;

import com.lordano.onlymusic.base.BaseHolder;
import com.lordano.onlymusic.module.list.presenter.ListViewTag;

public class LoaderPresenter extends BaseHolder<ListViewTag,LoaderTag> implements LoaderTag {
    public LoaderPresenter(ListViewTag views) {
        super(views);
    }
}
