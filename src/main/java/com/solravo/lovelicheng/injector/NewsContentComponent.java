/*
 * Declares the Dagger component that injects a NewscontentActivity using bindings from
 * NewsContentModule.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.activity.NewscontentActivity;

import dagger.Component;

@Component(modules = NewsContentModule.class)
public interface NewsContentComponent {
    void inject(NewscontentActivity activity);
}
