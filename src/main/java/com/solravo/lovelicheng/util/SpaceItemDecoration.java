/*
 * Adds horizontal spacing around each RecyclerView item, wider on items whose layout position is a
 * multiple of three, and leaves the top and bottom offsets untouched.
 */
package com.solravo.lovelicheng.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solravo.lovelicheng.App;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = SystemUtil.dp2px(App.getInstance(),8f);
        outRect.right = SystemUtil.dp2px(App.getInstance(),8f);
        // Positions 0 and 3 keep 8dp on both sides, while positions 1, 2, 4 and 5 drop to 4dp.
        if (parent.getChildLayoutPosition(view) % 3 != 0) {
            outRect.left = SystemUtil.dp2px(App.getInstance(),4f);
            outRect.right = SystemUtil.dp2px(App.getInstance(),4f);
        }
    }
}
