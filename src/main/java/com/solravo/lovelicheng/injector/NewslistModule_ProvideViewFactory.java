/*
 * Turns NewslistModule into a provider of Newslist.View: get() forwards to provideView() each time
 * and returns its value unchanged, unless it is null, which throws NullPointerException.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.model.Newslist;

import dagger.internal.Factory;

public final class NewslistModule_ProvideViewFactory implements Factory<Newslist.View> {
  private final NewslistModule module;

  public NewslistModule_ProvideViewFactory(NewslistModule module) {
    // With assertions off, a null module is stored anyway, and the first get() throws
    // NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public Newslist.View get() {
    Newslist.View provided = module.provideView();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Newslist.View> create(NewslistModule module) {
    return new NewslistModule_ProvideViewFactory(module);
  }
}
