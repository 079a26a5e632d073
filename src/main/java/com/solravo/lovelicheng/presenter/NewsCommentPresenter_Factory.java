/*
 * Creates NewsCommentPresenter instances for Dagger: get() builds one with the no-argument
 * constructor and injects its members. No instance is cached, so each get() yields a separate
 * presenter with its own subscriptions.
 */
package com.solravo.lovelicheng.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class NewsCommentPresenter_Factory implements Factory<NewsCommentPresenter> {
  private final MembersInjector<NewsCommentPresenter> membersInjector;

  public NewsCommentPresenter_Factory(MembersInjector<NewsCommentPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public NewsCommentPresenter get() {
    NewsCommentPresenter instance = new NewsCommentPresenter();
    // Injection must follow construction, because injectMembers fills in an object that already
    // exists.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NewsCommentPresenter> create(
      MembersInjector<NewsCommentPresenter> membersInjector) {
    return new NewsCommentPresenter_Factory(membersInjector);
  }
}
