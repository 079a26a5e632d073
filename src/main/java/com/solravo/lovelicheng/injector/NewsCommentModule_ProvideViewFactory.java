/*
 * Hands NewsCommentModule's view to whatever asks for a Comment.View: create() wraps the module,
 * and each get() calls provideView() again, so no instance is cached here.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.model.Comment;

import dagger.internal.Factory;

public final class NewsCommentModule_ProvideViewFactory implements Factory<Comment.View> {
  private final NewsCommentModule module;

  public NewsCommentModule_ProvideViewFactory(NewsCommentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Comment.View get() {
    Comment.View provided = module.provideView();
    // A null view fails here, at lookup, rather than being passed on to the caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Comment.View> create(NewsCommentModule module) {
    return new NewsCommentModule_ProvideViewFactory(module);
  }
}
