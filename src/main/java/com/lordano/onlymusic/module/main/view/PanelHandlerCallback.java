/*
 * Handles the panel's handler messages. What 0 turns the album view one degree and reposts itself
 * 40 ms later, about 25 degrees per second. What 1 hides the tips.
 */
package com.lordano.onlymusic.module.main.view;

import android.os.Handler;
import android.os.Message;

class PanelHandlerCallback implements Handler.Callback {
    final MusicPanelFragment fragment;

    PanelHandlerCallback(MusicPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // 旋转封面
            case 0:
                // A null view ends the loop, since no further message is posted.
                if (fragment.mRotatingView != null) {
                    fragment.mRotatingView.setRotation(fragment.mRotatingView.getRotation() + 1);
                    fragment.mHandler.sendEmptyMessageDelayed(0, 40L);
                }
                break;

            // 隐藏提示
            case 1:
                fragment.setTipsVisible(false);
                break;
        }
        return true;
    }
}
