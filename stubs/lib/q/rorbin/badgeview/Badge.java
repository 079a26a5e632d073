// Replaces BadgeView 1.1.x q.rorbin.badgeview.Badge: a number badge bound to a view.
package q.rorbin.badgeview;

public interface Badge {

    /** 0 hides the badge. */
    Badge setBadgeNumber(int badgeNum);
}
