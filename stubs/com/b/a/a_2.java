// Stand-in for a list item effect of a library not served by any registry here, under the
// shortened name widget/SlideInAdapter implements. The scroll listener com.b.a.b.a_2 calls the
// first method to set up an item coming into view and the second to animate it in.
package com.b.a;

import android.view.View;
import android.view.ViewPropertyAnimator;

public interface a_2 {
    /** Sets up the item before it is animated; scrollDirection is 1 (down) or -1 (up). */
    void a(View item, int position, int scrollDirection);

    /** Adds the animation to the item's animator, which the caller starts. */
    void a(View item, int position, int scrollDirection, ViewPropertyAnimator animator);
}
