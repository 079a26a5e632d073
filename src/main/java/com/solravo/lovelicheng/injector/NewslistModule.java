/*
 * Provides the Newslist.View it was constructed with, for both the list activity and list fragment
 * components.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.model.Newslist;

import dagger.Provides;

@dagger.Module
public class NewslistModule {
    private Newslist.View view;

    public NewslistModule(Newslist.View view) {
        this.view = view;
    }

    @Provides
    Newslist.View provideView(){
        return view;
    }
}
