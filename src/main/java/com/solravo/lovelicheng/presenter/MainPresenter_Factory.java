/*
 * Creates MainPresenter instances for Dagger: each get builds a new presenter with its no-argument
 * constructor and runs the supplied members injector on it, so the injected fields are set before
 * it is returned.
 */
package com.solravo.lovelicheng.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;

  public MainPresenter_Factory(MembersInjector<MainPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MainPresenter get() {
    MainPresenter instance = new MainPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MainPresenter> create(MembersInjector<MainPresenter> membersInjector) {
    return new MainPresenter_Factory(membersInjector);
  }
}
