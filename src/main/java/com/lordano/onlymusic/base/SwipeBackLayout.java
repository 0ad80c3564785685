package com.lordano.onlymusic.base;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds a screen's content. A drag that starts within the edge size of a tracked edge moves the
 * content with the finger; let go past a third of the way and the activity finishes, otherwise
 * the content goes back. Disabled (setEnabled(false)) it lets every touch through.
 */
public class SwipeBackLayout extends FrameLayout {

    public static final int EDGE_LEFT = 1;
    public static final int EDGE_RIGHT = 2;
    public static final int EDGE_BOTTOM = 8;

    private int edgeFlags = EDGE_LEFT;
    private int edgeSize;
    private final int touchSlop;
    /**
     * The edge the current drag started from, 0 when none.
     */
    private int dragEdge;
    private float downX, downY;

    public SwipeBackLayout(Context context) {
        super(context);
        edgeSize = (int) (20 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * @param edgeFlags EDGE_* flags, combined with |
     */
    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
    }

    /**
     * @param size in pixels from the edge
     */
    public void setEdgeSize(int size) {
        edgeSize = size;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            if ((edgeFlags & EDGE_LEFT) != 0 && downX < edgeSize) {
                dragEdge = EDGE_LEFT;
            } else if ((edgeFlags & EDGE_RIGHT) != 0 && downX > getWidth() - edgeSize) {
                dragEdge = EDGE_RIGHT;
            } else if ((edgeFlags & EDGE_BOTTOM) != 0 && downY > getHeight() - edgeSize) {
                dragEdge = EDGE_BOTTOM;
            } else {
                dragEdge = 0;
            }
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragEdge != 0 && distance(ev) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || dragEdge == 0 || getChildCount() == 0) {
            return false;
        }
        View content = getChildAt(0);
        float distance = Math.max(0, distance(ev));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragEdge == EDGE_BOTTOM) {
                    content.setTranslationY(-distance);
                } else {
                    content.setTranslationX(dragEdge == EDGE_LEFT ? distance : -distance);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (ev.getActionMasked() == MotionEvent.ACTION_UP
                        && distance > (dragEdge == EDGE_BOTTOM ? getHeight() : getWidth()) / 3) {
                    ((Activity) getContext()).finish();
                } else {
                    content.setTranslationX(0);
                    content.setTranslationY(0);
                }
                dragEdge = 0;
                break;
        }
        return true;
    }

    /**
     * How far the finger has moved away from the edge the drag started from.
     */
    private float distance(MotionEvent ev) {
        switch (dragEdge) {
            case EDGE_LEFT:
                return ev.getX() - downX;
            case EDGE_RIGHT:
                return downX - ev.getX();
            default:
                return downY - ev.getY();
        }
    }
}
