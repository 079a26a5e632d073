/*
 * Extends BaseFragment's view setup with presenter injection, read access to the "config"
 * preferences and detaching the presenter on destroy.
 */
package com.solravo.lovelicheng.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

/**
 * Page with an injected presenter. The presenter is injected and loadData() runs once, after the
 * first initView().
 */
public abstract class BaseMvvpFragment<T extends BasePresenter> extends BaseFragment {
    @Inject
    protected T mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This guard relies on initInject setting mPresenter. If it leaves the field null,
        // injection and loadData repeat on every later view creation.
        if (mPresenter == null) {
            initInject();
            loadData();
        }
        return view;
    }

    protected abstract void initInject();

    protected void loadData() {
    }

    public String getString(String key) {
        // getActivity() is null while the fragment is not attached, so these readers must be
        // called between attach and detach.
        return getActivity().getSharedPreferences("config", Context.MODE_PRIVATE).getString(key, "");
    }

    public boolean getBoolean(String key) {
        return getActivity().getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean(key, false);
    }

    @Override
    public void onDestroy() {
        // Detached before super.onDestroy unbinds the views.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
