/*
 * Callback for a tap on a book cover in the pager; it receives the tapped image view.
 */
package com.lordano.onlymusic.module.settings.view.adapter;

import android.view.View;

public interface PoetryBookPagerListener {

    public void onViewPagerItemClick(View view);

}
