/*
 * Provides the NewsContent.View passed in at construction, serving both the activity and fragment
 * news content components.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.model.NewsContent;

import dagger.Provides;

@dagger.Module
public class NewsContentModule {
    private NewsContent.View view;

    public NewsContentModule(NewsContent.View view) {
        this.view = view;
    }

    @Provides
    NewsContent.View provideView(){
        return view;
    }
}
