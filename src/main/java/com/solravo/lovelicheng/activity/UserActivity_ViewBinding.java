/*
 * Binds UserActivity's views. The cache size, nickname and avatar views and the wx and qq bind
 * status views are stored in the activity. Ten views get a listener that forwards to the
 * activity's single onClick, which must tell them apart by id: the avatar plus the close, saved
 * news, password, nickname, qq, wx, clear cache, version and logout views. Each of these views is
 * kept in one of this class's view fields so unbind can detach it. unbind clears the activity's
 * fields, detaches all ten listeners and may run only once.
 */
package com.solravo.lovelicheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravo.lovelicheng.R;

public class UserActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards, which unbind uses to refuse a
     * second call.
     */
    private UserActivity target;

    private View view2131689720;
    private View view2131689721;
    private View view2131689722;
    private View view2131689723;
    private View view2131689724;
    private View view2131689725;
    private View view2131689726;
    private View view2131689727;
    private View view2131689728;
    private View view2131689729;

    @UiThread
    public UserActivity_ViewBinding(UserActivity target) {
        // Uses the decor view as the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserActivity_ViewBinding(final UserActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife throws IllegalStateException if the id is absent or the view is not a
        // TextView; the quoted text only labels the field in that message.
        target.tv_cache_size = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tv_cache_size'", TextView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        // iv_avator is the only view here that is both a field and a click target, so it is found
        // once and cast separately.
        view = Utils.findRequiredView(source, R.id.iv_avator, "field 'iv_avator' and method 'onClick'");
        target.iv_avator = Utils.castView(view, R.id.iv_avator, "field 'iv_avator'", ImageView.class);
        // View fields are filled in lookup order, not in declaration order; this only matters to
        // unbind, which clears all ten.
        view2131689722 = view;
        // The anonymous listener captures target, so the avatar keeps the activity reachable until
        // unbind removes it. Debouncing drops further clicks until the main thread re-enables
        // them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The wx and qq status views only display; they get no listener and no view field.
        target.wx_status_bind = Utils.findRequiredViewAsType(source, R.id.wx_status_bind, "field 'wx_status_bind'", ImageView.class);
        target.wx_status_bind_number = Utils.findRequiredViewAsType(source, R.id.wx_status_bind_number, "field 'wx_status_bind_number'", TextView.class);
        target.qq_status_bind = Utils.findRequiredViewAsType(source, R.id.qq_status_bind, "field 'qq_status_bind'", ImageView.class);
        target.qq_status_bind_number = Utils.findRequiredViewAsType(source, R.id.qq_status_bind_number, "field 'qq_status_bind_number'", TextView.class);
        // From here on, the clicked views have no field in the activity. The view fields are their
        // only references, kept so unbind can detach their listeners.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view2131689720 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_news_save, "method 'onClick'");
        view2131689721 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_modify_password, "method 'onClick'");
        view2131689723 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_modify_nickname, "method 'onClick'");
        view2131689724 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_qq_layout, "method 'onClick'");
        view2131689725 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_wx_layout, "method 'onClick'");
        view2131689726 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_clear_cache, "method 'onClick'");
        view2131689727 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_version, "method 'onClick'");
        view2131689728 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The logout view is bound last; if any earlier lookup throws, none of the later views
        // gets a listener.
        view = Utils.findRequiredView(source, R.id.tv_exit_login, "method 'onClick'");
        view2131689729 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserActivity target = this.target;
        // A second unbind throws here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the clearing below, so the guard above works even for a call that fails
        // partway.
        this.target = null;

        // Clears the activity's references so the views it held can be released.
        target.tv_cache_size = null;
        target.tv_nickname = null;
        target.iv_avator = null;
        target.wx_status_bind = null;
        target.wx_status_bind_number = null;
        target.qq_status_bind = null;
        target.qq_status_bind_number = null;

        // Each view drops its listener, and with it the captured activity; then this binding drops
        // the view.
        view2131689720.setOnClickListener(null);
        view2131689720 = null;
        view2131689721.setOnClickListener(null);
        view2131689721 = null;
        view2131689722.setOnClickListener(null);
        view2131689722 = null;
        view2131689723.setOnClickListener(null);
        view2131689723 = null;
        view2131689724.setOnClickListener(null);
        view2131689724 = null;
        view2131689725.setOnClickListener(null);
        view2131689725 = null;
        view2131689726.setOnClickListener(null);
        view2131689726 = null;
        view2131689727.setOnClickListener(null);
        view2131689727 = null;
        view2131689728.setOnClickListener(null);
        view2131689728 = null;
        view2131689729.setOnClickListener(null);
        view2131689729 = null;
    }
}
