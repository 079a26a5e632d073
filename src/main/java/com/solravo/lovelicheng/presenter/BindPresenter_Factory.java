/*
 * Dagger Factory for BindPresenter: get() calls the empty @Inject constructor and then runs
 * membersInjector.injectMembers on the result. Field and method injection therefore happen before
 * the caller sees the instance.
 */
package com.solravo.lovelicheng.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BindPresenter_Factory implements Factory<BindPresenter> {
  private final MembersInjector<BindPresenter> membersInjector;

  public BindPresenter_Factory(MembersInjector<BindPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BindPresenter get() {
    BindPresenter instance = new BindPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BindPresenter> create(MembersInjector<BindPresenter> membersInjector) {
    return new BindPresenter_Factory(membersInjector);
  }
}
