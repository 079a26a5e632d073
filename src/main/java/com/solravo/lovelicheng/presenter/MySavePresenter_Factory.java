/*
 * Dagger Factory for MySavePresenter; get() constructs a new presenter on every call and runs the
 * stored MembersInjector on it. Any @Inject members in the class hierarchy are therefore set
 * before the presenter is returned.
 */
package com.solravo.lovelicheng.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MySavePresenter_Factory implements Factory<MySavePresenter> {
  private final MembersInjector<MySavePresenter> membersInjector;

  public MySavePresenter_Factory(MembersInjector<MySavePresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MySavePresenter get() {
    MySavePresenter instance = new MySavePresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MySavePresenter> create(MembersInjector<MySavePresenter> membersInjector) {
    return new MySavePresenter_Factory(membersInjector);
  }
}
