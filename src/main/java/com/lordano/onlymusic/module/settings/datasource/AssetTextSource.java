/*
 * Contract for reading a named text asset as one string.
 */
package com.lordano.onlymusic.module.settings.datasource;

public interface AssetTextSource {
    String loadAssetText(String asset);
}
