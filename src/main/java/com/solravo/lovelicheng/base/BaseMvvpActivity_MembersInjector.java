/*
 * Dagger members injector for BaseMvvpActivity. injectMembers first lets the supertype injector
 * fill inherited members, then assigns mPresenter from the provider, so the presenter is set last.
 * create is a static factory that builds the same object as the constructor.
 */
package com.solravo.lovelicheng.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the supertype injector, then sets the mPresenter field from the provider.
 */
public final class BaseMvvpActivity_MembersInjector<T extends BasePresenter>
    implements MembersInjector<BaseMvvpActivity<T>> {
  private final MembersInjector<? super BaseMvvpActivity<T>> supertypeInjector;

  private final Provider<T> mPresenterProvider;

  public BaseMvvpActivity_MembersInjector(
      MembersInjector<? super BaseMvvpActivity<T>> supertypeInjector, Provider<T> mPresenterProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null argument is stored
    // and fails later, on use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BaseMvvpActivity<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection; whether that yields a new presenter depends on the
    // provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <T extends BasePresenter> MembersInjector<BaseMvvpActivity<T>> create(
      MembersInjector<? super BaseMvvpActivity<T>> supertypeInjector, Provider<T> mPresenterProvider) {
    return new BaseMvvpActivity_MembersInjector<T>(supertypeInjector, mPresenterProvider);
  }
}
