package com.lordano.onlymusic.util;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewTreeUtils {
    /**
     * Adds every descendant of view (not view itself) to views, parents before their children.
     */
    public static void collectViews(List<View> views, View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                views.add(group.getChildAt(i));
                collectViews(views, group.getChildAt(i));
            }
        }
    }
}
