/*
 * Supplies NewsContent.View by asking NewsContentModule.provideView() on every get(). The factory
 * holds only the module given to create() or the constructor, and it keeps no result between
 * calls.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.model.NewsContent;

import dagger.internal.Factory;

public final class NewsContentModule_ProvideViewFactory implements Factory<NewsContent.View> {
  private final NewsContentModule module;

  public NewsContentModule_ProvideViewFactory(NewsContentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NewsContent.View get() {
    NewsContent.View provided = module.provideView();
    // Null is rejected with a NullPointerException, so no caller ever receives a missing view.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NewsContent.View> create(NewsContentModule module) {
    return new NewsContentModule_ProvideViewFactory(module);
  }
}
