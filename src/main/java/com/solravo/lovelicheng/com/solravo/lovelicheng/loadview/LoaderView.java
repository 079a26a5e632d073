/*
 * Package-private contract for loading-animation views that exposes valueSet, rect coloring and
 * redraw.
 */
package com.solravo.lovelicheng.com.solravo.lovelicheng.loadview;

import android.graphics.Paint;

/**加载动画接口
 */
interface LoaderView {

    boolean valueSet();

    void setRectColor(Paint paint);

    void invalidate();
}
