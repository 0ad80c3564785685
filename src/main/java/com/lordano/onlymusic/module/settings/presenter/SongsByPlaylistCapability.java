/*
 * Declares no methods; SongsByPlaylistPresenter implements it as a type marker.
 */
package com.lordano.onlymusic.module.settings.presenter;

public interface SongsByPlaylistCapability {

}
