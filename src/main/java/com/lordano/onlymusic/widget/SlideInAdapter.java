/*
 * Places a view one width to the right of its laid-out x, then animates translationX back to 0
 * through the given animator.
 */
package com.lordano.onlymusic.widget;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.b.a.a_2;

public class SlideInAdapter implements a_2 {
    @Override
    public void a(View view, int position, int scrollDirection) {
        view.setTranslationX(view.getWidth());
    }

    @Override
    public void a(View view, int position, int scrollDirection, ViewPropertyAnimator animator) {
        animator.translationX(0.0F);
    }
}
