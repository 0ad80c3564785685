/*
 * Model contract: load starts a music query whose result reaches a callback.
 */
package com.lordano.onlymusic.module.list.loader;

public interface MusicLoader {
    void load();
}
