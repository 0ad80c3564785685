/*
 * Marker type for the search screen's model, with no methods.
 */
package com.lordano.onlymusic.module.list.loader;

public interface LoaderTag {
}
