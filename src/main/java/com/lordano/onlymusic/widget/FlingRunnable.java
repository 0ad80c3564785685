/*
 * Spins the color wheel after a fast swipe: each run adds a tenth of the velocity to the wheel's
 * rotation, shrinks the velocity, schedules itself again 30 ms later and redraws.
 */
package com.lordano.onlymusic.widget;

class FlingRunnable implements Runnable {
    private float v;
    final ColorWheelView wheel;


    public FlingRunnable(ColorWheelView view, float velocity) {
        wheel=view;
        v = velocity;
    }

    @Override
    public void run() {

        // Below 10 the fling ends and clears flinging, which ColorWheelView checks on ACTION_DOWN.
        if ((int) Math.abs(v) < 10) {
            wheel.flinging = false;
            return;
        }
        wheel.flinging = true;
        wheel.rotation = wheel.rotation + (v / 10);
        // Dividing by 1.05 each step brings a start of 600 below 10 after about 84 steps, roughly
        // 2.5 s.
        v = v / 1.05f;
        wheel.postDelayed(this, 30);
        wheel.drawWheel(wheel.holder);
    }
}
