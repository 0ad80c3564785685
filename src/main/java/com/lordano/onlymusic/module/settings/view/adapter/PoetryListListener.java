/*
 * Callback for a tap on a poem row; it receives the row view, whose tag is its PoetryViewHolder.
 */
package com.lordano.onlymusic.module.settings.view.adapter;

import android.view.View;

public interface PoetryListListener {

    public void onPoetryListClick(View view);
}
