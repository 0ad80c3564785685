/*
 * Declares no behaviour of its own; it only passes an ItemContract to the BaseHolder constructor.
 */
package com.lordano.onlymusic.module.settings.datasource;

import com.lordano.onlymusic.base.BaseHolder;
import com.lordano.onlymusic.module.settings.presenter.ItemContract;

public class SettingsMarkerImpl extends BaseHolder implements SettingsMarker {
    public SettingsMarkerImpl(ItemContract contract) {
        super(contract);
    }
}
