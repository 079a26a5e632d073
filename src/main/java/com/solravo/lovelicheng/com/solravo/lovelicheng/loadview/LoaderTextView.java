/*
 * Draws a filled rectangle inside the padding while the text is empty, and normal text once it is
 * not. The LoaderView contract supplies valueSet and setRectColor.
 */
package com.solravo.lovelicheng.com.solravo.lovelicheng.loadview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Placeholder line of the loading view: a grey rectangle until a text is set.
 */
public class LoaderTextView extends TextView implements LoaderView {
    private final Paint rectPaint = new Paint();

    public LoaderTextView(Context context) {
        this(context, null);
    }

    public LoaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // rectPaint already exists here, because field initializers run right after super(...).
        setRectColor(rectPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (valueSet()) {
            super.onDraw(canvas);
        } else {
            // Example: a 200 by 40 view with 8 padding on each side is filled from (8,8) to
            // (192,32).
            canvas.drawRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                    getHeight() - getPaddingBottom(), rectPaint);
        }
    }

    @Override
    public boolean valueSet() {
        // Null or zero-length text counts as not set.
        return !TextUtils.isEmpty(getText());
    }

    @Override
    public void setRectColor(Paint paint) {
        paint.setColor(Color.rgb(0xE0, 0xE0, 0xE0));
    }
}
