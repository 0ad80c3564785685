/*
 * Marker view type for the search screen, with no methods.
 */
package com.lordano.onlymusic.module.list.view;

public interface SearchMusicView {
}
