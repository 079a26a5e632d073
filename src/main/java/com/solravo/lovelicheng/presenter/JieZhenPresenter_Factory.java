/*
 * Builds a JieZhenPresenter for Dagger by constructing it and then running the MembersInjector
 * given to create or to the constructor. get() keeps nothing between calls, so every call returns
 * a new instance.
 */
package com.solravo.lovelicheng.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class JieZhenPresenter_Factory implements Factory<JieZhenPresenter> {
  private final MembersInjector<JieZhenPresenter> membersInjector;

  public JieZhenPresenter_Factory(MembersInjector<JieZhenPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public JieZhenPresenter get() {
    JieZhenPresenter instance = new JieZhenPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<JieZhenPresenter> create(MembersInjector<JieZhenPresenter> membersInjector) {
    return new JieZhenPresenter_Factory(membersInjector);
  }
}
