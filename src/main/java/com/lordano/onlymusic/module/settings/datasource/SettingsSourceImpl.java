/*
 * Adds nothing beyond BaseHolder; its constructor only passes an AboutMeCapability to the
 * superclass.
 */
package com.lordano.onlymusic.module.settings.datasource;

import com.lordano.onlymusic.base.BaseHolder;
import com.lordano.onlymusic.module.settings.presenter.AboutMeCapability;

public class SettingsSourceImpl extends BaseHolder implements SettingsSource {
    public SettingsSourceImpl(AboutMeCapability capability) {
        super(capability);
    }
}
