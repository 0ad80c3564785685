/*
 * Implemented by item holders that can animate growing and shrinking when asked.
 */
package com.lordano.onlymusic.module.settings.view.adapter;

public interface ScaleAnimatable {

    public void scaleDown();

    public void scaleUp();
}
