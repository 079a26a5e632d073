/*
 * Wraps TextView with two switches: bold or normal weight on the current typeface, and inter-word
 * justification.
 */
package com.solravo.lovelicheng.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Article text: optionally bold, optionally justified to both sides (API 26+).
 */
public class AlignTextView extends TextView {

    public enum Style {
        NORMAL, BOLD
    }

    public AlignTextView(Context context) {
        super(context);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrStyle(Style style) {
        // Keeps the current typeface family and changes only the style.
        setTypeface(getTypeface(), style == Style.BOLD ? Typeface.BOLD : Typeface.NORMAL);
    }

    public void setNeedAglinSide(boolean needAlignSide) {
        // Below API 26 the call does nothing, and the text keeps its default alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setJustificationMode(needAlignSide ? Layout.JUSTIFICATION_MODE_INTER_WORD : Layout.JUSTIFICATION_MODE_NONE);
        }
    }
}
