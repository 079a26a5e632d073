/*
 * Supplies Main.View from MainModule; DaggerMainComponent builds it through create and feeds it to
 * the base presenter's injector.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.model.Main;

import dagger.internal.Factory;

public final class MainModule_ProvideViewFactory implements Factory<Main.View> {
  private final MainModule module;

  public MainModule_ProvideViewFactory(MainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Main.View get() {
    // Calls the module on every get, so nothing here caches the view.
    Main.View provided = module.provideView();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Main.View> create(MainModule module) {
    return new MainModule_ProvideViewFactory(module);
  }
}
