/*
 * Fills a BaseRxPresenter's mView field with a view taken from a Provider. The provider is queried
 * on each injectMembers call, and create is a static factory for the same injector.
 */
package com.solravo.lovelicheng.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseRxPresenter_MembersInjector<T extends BaseView>
    implements MembersInjector<BaseRxPresenter<T>> {
  private final Provider<T> mViewProvider;

  public BaseRxPresenter_MembersInjector(Provider<T> mViewProvider) {
    // This assert only runs when JVM assertions are enabled. Otherwise a null provider is not
    // caught until injectMembers calls get on it.
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public void injectMembers(BaseRxPresenter<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mView = mViewProvider.get();
  }

  public static <T extends BaseView> MembersInjector<BaseRxPresenter<T>> create(
      Provider<T> mViewProvider) {
    return new BaseRxPresenter_MembersInjector<T>(mViewProvider);
  }
}
