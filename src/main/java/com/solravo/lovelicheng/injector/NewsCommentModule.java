/*
 * Stores a Comment.View and provides that same instance to whatever the component injects.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.model.Comment;

import dagger.Provides;

@dagger.Module
public class NewsCommentModule {
    private Comment.View view;

    public NewsCommentModule(Comment.View view) {
        this.view = view;
    }

    @Provides
    Comment.View provideView(){
        return view;
    }
}
