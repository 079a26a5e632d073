/*
 * Injects a NewsContentSelfFragment through Dagger, reusing the NewsContentModule that
 * NewscontentActivity's component also uses.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.fragment.NewsContentSelfFragment;

import dagger.Component;

@Component(modules = NewsContentModule.class)
public interface NewsContentFragmentComponent {
    void inject(NewsContentSelfFragment fragment);
}
