/*
 * Callback that ThreeStatusSwitch invokes with the selected option index once the thumb's move
 * ends.
 */
package com.lordano.onlymusic.widget;

public interface OnSwitchStatusChangeListener {
    public void onStatusChanged(int currentStatus);
}
