/*
 * Declares the Dagger component that injects a NewsListActivity from NewslistModule, shared with
 * the fragment component.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.activity.NewsListActivity;

import dagger.Component;

@Component(modules = NewslistModule.class)
public interface NewslistActivityComponent {
    void inject(NewsListActivity activity);
}
