/*
 * Supplies SearchPresenter instances to Dagger. Each get() creates a new presenter and then lets
 * the stored MembersInjector fill its injected members.
 */
package com.solravo.lovelicheng.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> membersInjector;

  public SearchPresenter_Factory(MembersInjector<SearchPresenter> membersInjector) {
    // This check runs only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SearchPresenter get() {
    SearchPresenter instance = new SearchPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SearchPresenter> create(MembersInjector<SearchPresenter> membersInjector) {
    return new SearchPresenter_Factory(membersInjector);
  }
}
