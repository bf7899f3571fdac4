/*
 * Passes both constructors straight to the library's circular image view and adds no behaviour.
 */
package com.fendalix.base.widgets.imageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round avatar image.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this constructor.
     */
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
