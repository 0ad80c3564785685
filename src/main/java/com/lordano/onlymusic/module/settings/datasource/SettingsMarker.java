/*
 * Marker interface with no methods, implemented by SettingsMarkerImpl.
 */
package com.lordano.onlymusic.module.settings.datasource;

public interface SettingsMarker {
}
