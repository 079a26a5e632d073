/*
 * Supplies ModifyPasswordPresenter instances to Dagger. The static create method wraps a
 * MembersInjector in this factory. Each get() constructs a presenter and then injects its members,
 * in that order, because injectMembers needs an existing object.
 */
package com.solravo.lovelicheng.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ModifyPasswordPresenter_Factory implements Factory<ModifyPasswordPresenter> {
  private final MembersInjector<ModifyPasswordPresenter> membersInjector;

  public ModifyPasswordPresenter_Factory(
      MembersInjector<ModifyPasswordPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ModifyPasswordPresenter get() {
    ModifyPasswordPresenter instance = new ModifyPasswordPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ModifyPasswordPresenter> create(
      MembersInjector<ModifyPasswordPresenter> membersInjector) {
    return new ModifyPasswordPresenter_Factory(membersInjector);
  }
}
