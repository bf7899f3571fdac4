package com.fendalix.base.widgets.flowlayouts;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Lays its children out left to right and wraps them into new rows.
 */
public class FlowLayout extends org.apmem.tools.layouts.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
