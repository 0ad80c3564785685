/*
 * Declares no methods; ListPresenter implements it as a type marker.
 */
package com.lordano.onlymusic.module.settings.presenter;

public interface ListPresenterCapability {

}
