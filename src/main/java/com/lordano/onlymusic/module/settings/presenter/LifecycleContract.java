package com.lordano.onlymusic.module.settings.presenter;

/**
 * Asks the presenter to load the single text value and the list of text values.
 */
public interface LifecycleContract {

    void loadText();

    void loadTexts();
}
