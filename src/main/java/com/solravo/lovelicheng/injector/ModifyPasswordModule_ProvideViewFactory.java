/*
 * Provides ModifyPassword.View by asking ModifyPasswordModule on each get and refusing null.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.model.ModifyPassword;

import dagger.internal.Factory;

public final class ModifyPasswordModule_ProvideViewFactory implements Factory<ModifyPassword.View> {
  private final ModifyPasswordModule module;

  public ModifyPasswordModule_ProvideViewFactory(ModifyPasswordModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ModifyPassword.View get() {
    ModifyPassword.View provided = module.provideView();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Only wraps the module, so a null module is caught by the constructor's assert at most, and
   * only with assertions on.
   */
  public static Factory<ModifyPassword.View> create(ModifyPasswordModule module) {
    return new ModifyPasswordModule_ProvideViewFactory(module);
  }
}
