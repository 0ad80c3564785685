/*
 * Declares no methods; SongListPresenter implements it as a type marker.
 */
package com.lordano.onlymusic.module.settings.presenter;

public interface SongListCapability {

}
