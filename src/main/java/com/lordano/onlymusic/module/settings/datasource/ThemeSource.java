/*
 * Interface declaring no methods, implemented by ThemeSourceImpl.
 */
package com.lordano.onlymusic.module.settings.datasource;

public interface ThemeSource {
}
