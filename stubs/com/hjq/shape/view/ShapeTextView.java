package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for ShapeView's ShapeTextView (not served here): a plain TextView usable from layouts.
 */
public class ShapeTextView extends TextView {

    public ShapeTextView(Context context) {
        super(context);
    }

    /**
     * The attributes reach only TextView here; ShapeView's ShapeTextView also reads its shape
     * attributes from them to build its background.
     */
    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
