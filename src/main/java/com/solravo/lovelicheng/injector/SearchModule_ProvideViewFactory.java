/*
 * Serves Search.View by calling SearchModule.provideView() on every get() and passing back its
 * value; a null result throws NullPointerException instead.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.model.Search;

import dagger.internal.Factory;

public final class SearchModule_ProvideViewFactory implements Factory<Search.View> {
  private final SearchModule module;

  public SearchModule_ProvideViewFactory(SearchModule module) {
    // Without enabled assertions this check is skipped, and a null module is kept until get()
    // dereferences it.
    assert module != null;
    this.module = module;
  }

  @Override
  public Search.View get() {
    Search.View provided = module.provideView();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Search.View> create(SearchModule module) {
    return new SearchModule_ProvideViewFactory(module);
  }
}
