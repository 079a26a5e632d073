/*
 * Dagger Factory for NewsContentPresenter: it stores the MembersInjector given to create, and each
 * get() constructs a new presenter and runs that injector on it before returning. The presenter
 * therefore has its injected members set before first use.
 */
package com.solravo.lovelicheng.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class NewsContentPresenter_Factory implements Factory<NewsContentPresenter> {
  private final MembersInjector<NewsContentPresenter> membersInjector;

  public NewsContentPresenter_Factory(MembersInjector<NewsContentPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public NewsContentPresenter get() {
    NewsContentPresenter instance = new NewsContentPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NewsContentPresenter> create(
      MembersInjector<NewsContentPresenter> membersInjector) {
    return new NewsContentPresenter_Factory(membersInjector);
  }
}
