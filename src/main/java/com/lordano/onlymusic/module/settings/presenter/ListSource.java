/*
 * Supplies a raw List of items; ListPresenter answers it with push messages.
 */
package com.lordano.onlymusic.module.settings.presenter;

import java.util.List;

public interface ListSource {
    List getItems();
}
