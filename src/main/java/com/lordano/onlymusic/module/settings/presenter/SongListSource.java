package com.lordano.onlymusic.module.settings.presenter;

import java.util.List;

/**
 * Supplies the raw List of poetry books.
 */
public interface SongListSource {
    List getPoetryBooks();
}
