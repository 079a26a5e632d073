/*
 * Supplies Bind.View by calling BindModule.provideView each time get runs, with no caching, and
 * rejects a null result.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.model.Bind;

import dagger.internal.Factory;

public final class BindModule_ProvideViewFactory implements Factory<Bind.View> {
  private final BindModule module;

  public BindModule_ProvideViewFactory(BindModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Bind.View get() {
    Bind.View provided = module.provideView();
    // A null view fails at injection time with this message instead of being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Bind.View> create(BindModule module) {
    return new BindModule_ProvideViewFactory(module);
  }
}
