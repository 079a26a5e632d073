/*
 * Dagger members injector for BaseMvvpFragment. The supertype injector handles inherited members
 * first, and only then is mPresenter filled from the provider. create returns the same kind of
 * object as the constructor.
 */
package com.solravo.lovelicheng.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the supertype injector, then sets the mPresenter field from the provider.
 */
public final class BaseMvvpFragment_MembersInjector<T extends BasePresenter>
    implements MembersInjector<BaseMvvpFragment<T>> {
  private final MembersInjector<? super BaseMvvpFragment<T>> supertypeInjector;

  private final Provider<T> mPresenterProvider;

  public BaseMvvpFragment_MembersInjector(
      MembersInjector<? super BaseMvvpFragment<T>> supertypeInjector, Provider<T> mPresenterProvider) {
    // Checked only when Java assertions are on; otherwise null arguments are kept and fail at the
    // first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BaseMvvpFragment<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injectMembers call asks the provider again; whether that is the same presenter depends
    // on the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <T extends BasePresenter> MembersInjector<BaseMvvpFragment<T>> create(
      MembersInjector<? super BaseMvvpFragment<T>> supertypeInjector, Provider<T> mPresenterProvider) {
    return new BaseMvvpFragment_MembersInjector<T>(supertypeInjector, mPresenterProvider);
  }
}
