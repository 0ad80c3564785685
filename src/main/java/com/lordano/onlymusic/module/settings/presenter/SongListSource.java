package com.lordano.onlymusic.module.settings.presenter;

import java.util.List;

/**
 * Supplies a raw List of songs; the element type is left to implementors.
 */
public interface SongListSource {
    List getSongs();
}
