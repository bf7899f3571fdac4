/*
 * Walks a view tree depth-first and sets each view's enabled state before its children's, so one
 * call can lock or unlock a whole form.
 */
package com.fendalix.base.utils;

import android.view.View;
import android.view.ViewGroup;

public class WidgetUtils {

    /**
     * Enables or disables the view and everything inside it.
     */
    public static void setEnable(View view, boolean enable) {
        view.setEnabled(enable);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Recursion reaches nested groups at any depth, and a plain view ends it.
                setEnable(group.getChildAt(i), enable);
            }
        }
    }
}
