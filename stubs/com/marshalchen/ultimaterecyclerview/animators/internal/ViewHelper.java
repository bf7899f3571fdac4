package com.marshalchen.ultimaterecyclerview.animators.internal;

import android.view.View;

/**
 * Stands in for UltimateRecyclerView's ViewHelper.
 */
public final class ViewHelper {
    private ViewHelper() {
    }

    /**
     * Undoes what an item animation left on a reused row.
     */
    public static void clear(View view) {
        view.setAlpha(1);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setRotation(0);
        view.setRotationX(0);
        view.setRotationY(0);
        view.setPivotX(view.getMeasuredWidth() / 2f);
        view.setPivotY(view.getMeasuredHeight() / 2f);
        view.animate().setInterpolator(null);
    }
}
