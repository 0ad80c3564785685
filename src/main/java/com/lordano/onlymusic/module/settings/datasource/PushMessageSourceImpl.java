package com.lordano.onlymusic.module.settings.datasource;

import com.lordano.onlymusic.base.BaseHolder;
import com.lordano.onlymusic.dao.pushmessage.PushMessageManager;
import com.lordano.onlymusic.module.settings.presenter.ListPresenterCapability;

import java.util.List;

public class PushMessageSourceImpl extends BaseHolder implements PushMessageSource {
    public PushMessageSourceImpl(ListPresenterCapability capability) {
        super(capability);
    }

    @Override public List getPushMessages() {
        // Newest first, ordered by _id descending, with no filtering.
        return PushMessageManager.getDaoSession().getPushMessageDao().queryRaw(" Order By _id DESC ");
    }
}
