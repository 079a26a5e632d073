/*
 * Backs VersionCheck.View with VersionCheckModule: create() or the constructor stores the module,
 * and each get() asks its provideView() again and returns that view, throwing NullPointerException
 * on null.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.model.VersionCheck;

import dagger.internal.Factory;

public final class VersionCheckModule_ProvideViewFactory implements Factory<VersionCheck.View> {
  private final VersionCheckModule module;

  public VersionCheckModule_ProvideViewFactory(VersionCheckModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public VersionCheck.View get() {
    VersionCheck.View provided = module.provideView();
    // The null check keeps a missing view from reaching whoever requested VersionCheck.View.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<VersionCheck.View> create(VersionCheckModule module) {
    return new VersionCheckModule_ProvideViewFactory(module);
  }
}
