package com.lordano.onlymusic.module.settings.presenter;

import java.util.List;

/**
 * Returns the poems of the poetry book with the given id.
 */
public interface SongsByPlaylistSource {
    List getPoetryBookItems(long poetryBookId);
}
