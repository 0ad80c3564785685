package com.lordano.onlymusic.module.settings.presenter;

/**
 * Start and stop hooks that a presenter reacts to.
 */
public interface LifecycleContract {

    void onStart();

    void onStop();
}
