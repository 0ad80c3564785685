/*
 * Interface declaring no methods, implemented by SettingsSourceImpl.
 */
package com.lordano.onlymusic.module.settings.datasource;

public interface SettingsSource {
	
}
