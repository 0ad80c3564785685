/*
 * Receives the MediaStore cursor once a loader has run its query.
 */
package com.lordano.onlymusic.module.list.presenter;

import android.database.Cursor;

public interface CursorCallback {
    void onCursorLoaded(Cursor cursor);
}
