/*
 * Callback that ColorWheelView invokes with the tapped segment's fill and stroke color strings.
 */
package com.lordano.onlymusic.widget;

import android.view.View;

public interface OnColorWheelClickListener {
    public void onColorClick(View colorWheel, String wheelColor, String wheelStrokeColor);
}
