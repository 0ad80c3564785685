/*
 * Declares no methods; BrowserActivity.newPresenter returns a BrowserPresenter typed as this.
 */
package com.lordano.onlymusic.module.settings.presenter;

public interface BrowserContract {

}
