/*
 * Declares an empty marker interface with no methods to implement.
 */
package com.lordano.onlymusic.module.settings.view;

public interface PoetryChangeListener {
}
