// Replaces QMUI 1.x com.qmuiteam.qmui.util.QMUIDisplayHelper: screen size from the display metrics.
package com.qmuiteam.qmui.util;

import android.content.Context;

public class QMUIDisplayHelper {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
