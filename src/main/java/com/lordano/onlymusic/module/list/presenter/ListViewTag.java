/*
 * Marker type for list-screen view targets, with no methods.
 */
package com.lordano.onlymusic.module.list.presenter;

public interface ListViewTag {
}
