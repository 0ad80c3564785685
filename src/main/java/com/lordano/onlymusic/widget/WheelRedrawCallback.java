/*
 * Handler callback that redraws the ColorWheelView on its surface for every message it receives.
 */
package com.lordano.onlymusic.widget;

import android.os.Handler;
import android.os.Message;

class WheelRedrawCallback implements Handler.Callback {
    final ColorWheelView wheel;

    WheelRedrawCallback(ColorWheelView view) {
        wheel = view;
    }

    @Override
    public boolean handleMessage(Message msg) {
        wheel.drawWheel(wheel.holder);
        return true;
    }
}
