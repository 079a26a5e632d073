/*
 * Lets Dagger inject a NewslistFragment with bindings from NewslistModule.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.fragment.NewslistFragment;

import dagger.Component;

@Component(modules = NewslistModule.class)
public interface NewslistComponent {
    void inject(NewslistFragment fragment);
}
