/*
 * Declares the Dagger component that injects a NewsCommentFragment, taking its Comment.View from
 * NewsCommentModule.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.fragment.NewsCommentFragment;

import dagger.Component;

@Component(modules = NewsCommentModule.class)
public interface NewsCommentComponent {
    void inject(NewsCommentFragment fragment);
}
