/*
 * In onCreate, sets up each screen in a fixed order: swipe-back helper, content view, view
 * binding, then the subclass hooks initEventAndData and initInject. onDestroy undoes this by
 * detaching the presenter and unbinding the views. The string and boolean helpers read and write
 * small values in one private preference file, which the subclasses share.
 */
package com.solravo.lovelicheng.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

/**
 * Base of the screens: layout, view binding, the injected presenter, swipe-back and the "config"
 * preferences.
 */
public abstract class BaseMvvpActivity<T extends BasePresenter> extends AppCompatActivity {
    /**
     * Set only by the subclass's initInject, so it is still null while initEventAndData runs.
     */
    @Inject
    protected T mPresenter;
    private Unbinder unbinder;
    private BGASwipeBackHelper mSwipeBackHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any touch can arrive, because dispatchTouchEvent uses it without a null
        // check.
        mSwipeBackHelper = new BGASwipeBackHelper(this);
        setContentView(getLayout());
        // Binding needs the content view set on the line above.
        unbinder = ButterKnife.bind(this);
        initEventAndData();
        initInject();
    }

    protected abstract int getLayout();

    protected abstract void initEventAndData();

    protected abstract void initInject();

    public BGASwipeBackHelper getmSwipeBackHelper() {
        return mSwipeBackHelper;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the helper returns true, super is skipped and the views below never see that event.
        return mSwipeBackHelper.dispatchTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            // Detached before the views are unbound and before super, so presenter cleanup runs
            // while the screen is still intact.
            mPresenter.detachView();
        }
        // A second unbind would throw, so this relies on onDestroy running only once per activity.
        unbinder.unbind();
        super.onDestroy();
    }

    private SharedPreferences preferences() {
        return getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences().getString(key, "");
    }

    public void putString(String key, String value) {
        // apply changes the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        preferences().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences().getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
