/*
 * Delivers Register.View from RegisterModule.provideView(). Each get() repeats that call, so
 * whether callers share one view depends only on the module.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.model.Register;

import dagger.internal.Factory;

public final class RegisterModule_ProvideViewFactory implements Factory<Register.View> {
  private final RegisterModule module;

  public RegisterModule_ProvideViewFactory(RegisterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Register.View get() {
    Register.View provided = module.provideView();
    // Null is turned into a NullPointerException here rather than handed to the caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Register.View> create(RegisterModule module) {
    return new RegisterModule_ProvideViewFactory(module);
  }
}
