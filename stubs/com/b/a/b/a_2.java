// Stand-in for a RecyclerView scroll listener of a library not served by any registry here, under
// the shortened name PoetryListActivity and SystemMessageActivity use: the effect set with a(...)
// sets up and animates each item that comes into view.
package com.b.a.b;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class a_2 extends RecyclerView.OnScrollListener {
    private com.b.a.a_2 effect;
    // adapter positions shown at the last call; -1 until the list first shows items
    private int firstShown = -1;
    private int lastShown = -1;

    public void a(com.b.a.a_2 effect) {
        this.effect = effect;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int count = recyclerView.getChildCount();
        if (effect == null || count == 0) {
            return;
        }
        int first = Integer.MAX_VALUE;
        int last = -1;
        for (int i = 0; i < count; i++) {
            View item = recyclerView.getChildAt(i);
            int position = recyclerView.getChildAdapterPosition(item);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            first = Math.min(first, position);
            last = Math.max(last, position);
            // the items shown first are not animated, only those that come into view later
            if (lastShown != -1 && (position < firstShown || position > lastShown)) {
                int direction = position > lastShown ? 1 : -1;
                effect.a(item, position, direction);
                ViewPropertyAnimator animator = item.animate();
                effect.a(item, position, direction, animator);
                animator.start();
            }
        }
        if (last != -1) {
            firstShown = first;
            lastShown = last;
        }
    }
}
