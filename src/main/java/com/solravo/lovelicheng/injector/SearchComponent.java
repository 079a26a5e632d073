/*
 * Declares the Dagger component for SearchActivity, implemented by DaggerSearchComponent from a
 * SearchModule.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.activity.SearchActivity;

import dagger.Component;

@Component(modules = SearchModule.class)
public interface SearchComponent {
    void inject(SearchActivity activity);
}
