// Replaces BadgeView 1.1.x q.rorbin.badgeview.QBadgeView: a small red TextView showing a number over the top-right corner of its target.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.WeakHashMap;

/**
 * Added to the nearest ancestor of the target that lets children overlap (a FrameLayout or a
 * RelativeLayout; the window's content frame at the latest) and moved over the target's corner.
 * Binding a new badge to a target removes the badge bound to it before.
 */
public class QBadgeView extends TextView implements Badge {

    private static final WeakHashMap<View, QBadgeView> BOUND = new WeakHashMap<>();

    private View mTarget;
    private ViewGroup mHost;

    private final View.OnLayoutChangeListener mPlacer = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
            place();
        }
    };

    public QBadgeView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(9 * density);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setMinWidth((int) (18 * density));
        setMinHeight((int) (18 * density));
        setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        setVisibility(GONE);
        addOnLayoutChangeListener(mPlacer);
    }

    public Badge bindTarget(View target) {
        if (mTarget == target) return this;
        unbind();
        QBadgeView previous = BOUND.get(target);
        if (previous != null) previous.unbind();
        mTarget = target;
        ViewParent parent = target.getParent();
        while (!(parent instanceof FrameLayout || parent instanceof RelativeLayout)) {
            parent = parent.getParent();
        }
        mHost = (ViewGroup) parent;
        mHost.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        target.addOnLayoutChangeListener(mPlacer);
        BOUND.put(target, this);
        place();
        return this;
    }

    private void unbind() {
        if (mTarget == null) return;
        mTarget.removeOnLayoutChangeListener(mPlacer);
        BOUND.remove(mTarget);
        mHost.removeView(this);
        mTarget = null;
        mHost = null;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        setText(String.valueOf(badgeNum));
        setVisibility(badgeNum == 0 ? GONE : VISIBLE);
        return this;
    }

    // Target position within the host, then the badge on the target's top-right corner, a quarter outside
    private void place() {
        if (mTarget == null) return;
        float x = 0, y = 0;
        View view = mTarget;
        while (view != mHost) {
            x += view.getLeft() + view.getTranslationX() - (view == mTarget ? 0 : view.getScrollX());
            y += view.getTop() + view.getTranslationY() - (view == mTarget ? 0 : view.getScrollY());
            view = (View) view.getParent();
        }
        setTranslationX(x + mTarget.getWidth() - getWidth() * 0.75f - getLeft());
        setTranslationY(y - getHeight() * 0.25f - getTop());
    }
}
