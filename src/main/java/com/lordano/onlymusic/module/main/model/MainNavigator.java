/*
 * Two navigation actions; MainNavigatorImpl shows the panel or list fragment.
 */
package com.lordano.onlymusic.module.main.model;

public interface MainNavigator {
    void showPanel();

    void showList();
}
