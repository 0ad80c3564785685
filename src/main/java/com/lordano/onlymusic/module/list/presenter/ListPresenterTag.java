/*
 * Marker type for list-screen presenters, with no methods.
 */
package com.lordano.onlymusic.module.list.presenter;

public interface ListPresenterTag {
}
