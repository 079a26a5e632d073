/*
 * Equips a NewsContentSelfFragment with a NewsContentPresenter, reusing NewsContentModule as the
 * source of the NewsContent.View. The Builder must receive that module before build. initialize
 * then connects the view provider, BaseRxPresenter injector, presenter factory and
 * BaseMvvpFragment injector in that order, and inject pushes the fragment through the last link.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.base.BaseMvvpFragment;
import com.solravo.lovelicheng.base.BaseMvvpFragment_MembersInjector;
import com.solravo.lovelicheng.base.BaseRxPresenter;
import com.solravo.lovelicheng.base.BaseRxPresenter_MembersInjector;
import com.solravo.lovelicheng.fragment.NewsContentSelfFragment;
import com.solravo.lovelicheng.model.NewsContent;
import com.solravo.lovelicheng.presenter.NewsContentPresenter;
import com.solravo.lovelicheng.presenter.NewsContentPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerNewsContentFragmentComponent implements NewsContentFragmentComponent {
  private Provider<NewsContent.View> provideViewProvider;

  private MembersInjector<BaseRxPresenter<NewsContent.View>> baseRxPresenterMembersInjector;

  private MembersInjector<NewsContentPresenter> newsContentPresenterMembersInjector;

  private Provider<NewsContentPresenter> newsContentPresenterProvider;

  private MembersInjector<BaseMvvpFragment<NewsContentPresenter>> baseMvvpFragmentMembersInjector;

  private MembersInjector<NewsContentSelfFragment> newsContentSelfFragmentMembersInjector;

  private DaggerNewsContentFragmentComponent(Builder builder) {
    // Only evaluated with assertions enabled; the constructor is private and reached through
    // build, which passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each line consumes the field set on the line before, so moving a step up would give its
   * factory a null.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider = NewsContentModule_ProvideViewFactory.create(builder.newsContentModule);

    this.baseRxPresenterMembersInjector = BaseRxPresenter_MembersInjector.create(provideViewProvider);

    this.newsContentPresenterMembersInjector =
        MembersInjectors.<NewsContentPresenter>delegatingTo(baseRxPresenterMembersInjector);

    this.newsContentPresenterProvider =
        NewsContentPresenter_Factory.create(newsContentPresenterMembersInjector);

    // The noOp injector means nothing is injected for the fragment's superclass; only the
    // presenter provider contributes.
    this.baseMvvpFragmentMembersInjector = BaseMvvpFragment_MembersInjector.create(MembersInjectors.noOp(), newsContentPresenterProvider);

    this.newsContentSelfFragmentMembersInjector =
        MembersInjectors.<NewsContentSelfFragment>delegatingTo(baseMvvpFragmentMembersInjector);
  }

  @Override
  public void inject(NewsContentSelfFragment newsContentSelfFragment) {
    newsContentSelfFragmentMembersInjector.injectMembers(newsContentSelfFragment);
  }

  public static final class Builder {
    private NewsContentModule newsContentModule;

    private Builder() {}

    /**
     * Throws IllegalStateException if the module is still unset, because the view provider cannot
     * be built without it.
     */
    public NewsContentFragmentComponent build() {
      if (newsContentModule == null) {
        throw new IllegalStateException("newsContentModule must be set");
      }
      return new DaggerNewsContentFragmentComponent(this);
    }

    /**
     * Null is refused with NullPointerException rather than stored; returns this for chaining.
     */
    public Builder newsContentModule(NewsContentModule newsContentModule) {
      if (newsContentModule == null) {
        throw new NullPointerException("newsContentModule");
      }
      this.newsContentModule = newsContentModule;
      return this;
    }
  }
}
