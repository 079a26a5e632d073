/*
 * Factory for JieZhen.View: get delegates to JieZhenModule.provideView on every call and never
 * returns null.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.model.JieZhen;

import dagger.internal.Factory;

public final class JieZhenModule_ProvideViewFactory implements Factory<JieZhen.View> {
  private final JieZhenModule module;

  public JieZhenModule_ProvideViewFactory(JieZhenModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public JieZhen.View get() {
    JieZhen.View provided = module.provideView();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<JieZhen.View> create(JieZhenModule module) {
    return new JieZhenModule_ProvideViewFactory(module);
  }
}
