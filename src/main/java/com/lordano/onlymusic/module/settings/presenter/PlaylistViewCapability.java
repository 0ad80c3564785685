/*
 * Declares no methods; PlaylistPresenter implements it as a type marker.
 */
package com.lordano.onlymusic.module.settings.presenter;

public interface PlaylistViewCapability {

}
