/*
 * Supplies NewslistPresenter instances to Dagger. Each get() call builds a new presenter with its
 * no-argument constructor, lets the stored MembersInjector fill its injected members, and then
 * returns it.
 */
package com.solravo.lovelicheng.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class NewslistPresenter_Factory implements Factory<NewslistPresenter> {
  private final MembersInjector<NewslistPresenter> membersInjector;

  public NewslistPresenter_Factory(MembersInjector<NewslistPresenter> membersInjector) {
    // This check runs only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public NewslistPresenter get() {
    NewslistPresenter instance = new NewslistPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NewslistPresenter> create(
      MembersInjector<NewslistPresenter> membersInjector) {
    return new NewslistPresenter_Factory(membersInjector);
  }
}
