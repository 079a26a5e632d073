/*
 * Supplies MySave.View from MySaveModule: get calls provideView and passes the result on unless it
 * is null.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.model.MySave;

import dagger.internal.Factory;

public final class MySaveModule_ProvideViewFactory implements Factory<MySave.View> {
  private final MySaveModule module;

  public MySaveModule_ProvideViewFactory(MySaveModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MySave.View get() {
    MySave.View provided = module.provideView();
    // Throwing here keeps null out of anything that injects MySave.View, as the module method is
    // not declared nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MySave.View> create(MySaveModule module) {
    return new MySaveModule_ProvideViewFactory(module);
  }
}
