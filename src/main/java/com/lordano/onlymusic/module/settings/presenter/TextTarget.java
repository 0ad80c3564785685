package com.lordano.onlymusic.module.settings.presenter;

/**
 * View-side text output: a single string or an array of strings.
 */
public interface TextView2 {
    void showText(String text);
    void showTexts(String[] texts);
}
