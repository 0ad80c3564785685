/*
 * Receives one text or an array of texts to display.
 */
package com.lordano.onlymusic.module.settings.presenter;

public interface TextTarget {
    void showText(String text);
    void showTexts(String[] texts);
}
