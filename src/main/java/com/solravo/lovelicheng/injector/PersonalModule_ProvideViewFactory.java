/*
 * Provides Personal.View from PersonalModule: each get() calls provideView() anew, with no
 * caching, and refuses a null result by throwing NullPointerException.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.model.Personal;

import dagger.internal.Factory;

public final class PersonalModule_ProvideViewFactory implements Factory<Personal.View> {
  private final PersonalModule module;

  public PersonalModule_ProvideViewFactory(PersonalModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Personal.View get() {
    Personal.View provided = module.provideView();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that does the same as calling the constructor, returning the factory
   * through its Factory interface.
   */
  public static Factory<Personal.View> create(PersonalModule module) {
    return new PersonalModule_ProvideViewFactory(module);
  }
}
