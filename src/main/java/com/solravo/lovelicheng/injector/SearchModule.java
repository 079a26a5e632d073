/*
 * Hands out, through provideView, the Search.View the module was constructed with, the same
 * reference every time.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.model.Search;

import dagger.Provides;

@dagger.Module
public class SearchModule {
    private Search.View view;

    public SearchModule(Search.View view) {
        this.view = view;
    }

    @Provides
    Search.View provideView(){
        return view;
    }
}
