/*
 * Declares no methods; ItemPresenter implements it beside ItemCapability as a marker.
 */
package com.lordano.onlymusic.module.settings.presenter;

public interface ItemContract {

}
