/*
 * Maps a name to a string; StringPresenter answers it from asset text.
 */
package com.lordano.onlymusic.module.settings.presenter;

public interface StringResolver {
    String resolveString(String name);
}
