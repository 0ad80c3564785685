/*
 * Looks up the message RecyclerView and the empty-list tip by id in bind and assigns them to the
 * activity's fields, failing with the quoted description if either is missing. unbind sets both
 * back to null.
 */
package com.lordano.onlymusic.module.settings.view;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lordano.onlymusic.R;

public class SystemMessageActivity$$ViewBinder implements ViewBinder<SystemMessageActivity> {
    @Override public void bind(Finder finder, final SystemMessageActivity target, Object source) {
        target.vMessageListView = finder.castView(finder.findRequiredView(source, R.id.system_message_list, "field 'vMessageListView'"), R.id.system_message_list, "field 'vMessageListView'");
        target.vTipslistIsEmpty = finder.castView(finder.findRequiredView(source, R.id.system_message_empty_list_tips, "field 'vTipslistIsEmpty'"), R.id.system_message_empty_list_tips, "field 'vTipslistIsEmpty'");
    }

    @Override public void unbind(SystemMessageActivity target) {
        target.vMessageListView = null;
        target.vTipslistIsEmpty = null;
    }
}
