/*
 * Adds nothing beyond BaseHolder; its constructor only passes a BrowserCapability to the
 * superclass.
 */
package com.lordano.onlymusic.module.settings.datasource;

import com.lordano.onlymusic.base.BaseHolder;
import com.lordano.onlymusic.module.settings.presenter.BrowserCapability;

public class ThemeSourceImpl extends BaseHolder implements ThemeSource {
    public ThemeSourceImpl(BrowserCapability capability) {
        super(capability);
    }
}
