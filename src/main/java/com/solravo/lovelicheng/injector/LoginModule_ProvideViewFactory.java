/*
 * Provides Login.View from LoginModule; each get call asks the module afresh, so whether the same
 * view comes back depends on provideView.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.model.Login;

import dagger.internal.Factory;

public final class LoginModule_ProvideViewFactory implements Factory<Login.View> {
  private final LoginModule module;

  public LoginModule_ProvideViewFactory(LoginModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Login.View get() {
    Login.View provided = module.provideView();
    // provideView is not marked nullable, so a null result becomes an immediate
    // NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Login.View> create(LoginModule module) {
    return new LoginModule_ProvideViewFactory(module);
  }
}
