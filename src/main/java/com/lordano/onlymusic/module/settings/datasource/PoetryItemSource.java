/*
 * Contract for loading the poems of one poetry book by its id.
 */
package com.lordano.onlymusic.module.settings.datasource;

import java.util.List;

public interface PoetryItemSource {
    List getPoetryBookItems(long poetryBookId);
}
