package com.lordano.onlymusic.module.settings.datasource;

import com.lordano.onlymusic.base.BaseHolder;
import com.lordano.onlymusic.dao.pushmessage.PushMessageManager;
import com.lordano.onlymusic.module.settings.presenter.ListPresenterCapability;

import java.util.ArrayList;
import java.util.List;

public class PushMessageSourceImpl extends BaseHolder implements PushMessageSource {
    public PushMessageSourceImpl(ListPresenterCapability capability) {
        super(capability);
    }

    @Override public List getPushMessages() {
        // Newest first, ordered by _id descending, with no filtering. Copied, since greenDAO gives an
        // unmodifiable list when there is none and the adapter adds new messages to it.
        return new ArrayList(PushMessageManager.getDaoSession().getPushMessageDao().queryRaw(" Order By _id DESC "));
    }
}
