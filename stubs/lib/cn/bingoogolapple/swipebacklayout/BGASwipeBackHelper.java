// Replaces BGASwipeBackLayout's cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper: a rightward swipe from the left edge finishes the activity.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Fed from Activity.dispatchTouchEvent. A touch that starts within EDGE_DP of the left edge and
 * moves right more than it moves vertically drags the content; lifting the finger past a third of
 * the width finishes the activity, else the content slides back.
 */
public class BGASwipeBackHelper {

    private static final int EDGE_DP = 30;

    private final Activity mActivity;
    private final int mEdge;
    private final int mTouchSlop;
    private boolean mEnable = true;
    private boolean mTracking;
    private boolean mDragging;
    private float mDownX, mDownY;

    public BGASwipeBackHelper(Activity activity) {
        mActivity = activity;
        mEdge = (int) (EDGE_DP * activity.getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean enable) {
        mEnable = enable;
        return this;
    }

    private View content() {
        return mActivity.findViewById(android.R.id.content);
    }

    /** @return true when the event was used for the swipe and must not reach the views. */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!mEnable) {
            mTracking = mDragging = false;
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTracking = ev.getX() <= mEdge;
                mDragging = false;
                mDownX = ev.getX();
                mDownY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (mTracking && !mDragging) {
                    if (Math.abs(ev.getY() - mDownY) > mTouchSlop && Math.abs(ev.getY() - mDownY) >= dx) {
                        mTracking = false;
                    } else if (dx > mTouchSlop) {
                        mDragging = true;
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        mActivity.getWindow().superDispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mDragging) content().setTranslationX(Math.max(0, dx));
                return mDragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean dragged = mDragging;
                mTracking = mDragging = false;
                if (!dragged) return false;
                View content = content();
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && ev.getX() - mDownX > content.getWidth() / 3f) {
                    mActivity.finish();
                } else {
                    content.animate().translationX(0).start();
                }
                return true;
        }
        return mDragging;
    }
}
