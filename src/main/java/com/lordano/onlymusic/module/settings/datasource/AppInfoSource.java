/*
 * Contract for loading one decrypted text or a pair of texts.
 */
package com.lordano.onlymusic.module.settings.datasource;

public interface AppInfoSource {
    void loadTextValue();
    void loadTextValues();
}
