/*
 * Marker interface with no members; implementing it adds no behaviour.
 */
package com.lordano.onlymusic.module.main.view;

public interface MusicPanelTag {
}
