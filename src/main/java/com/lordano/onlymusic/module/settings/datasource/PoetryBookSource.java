/*
 * Contract for loading every poetry book record.
 */
package com.lordano.onlymusic.module.settings.datasource;

import java.util.List;

public interface PoetryBookSource {
    List getPoetryBooks();

}
