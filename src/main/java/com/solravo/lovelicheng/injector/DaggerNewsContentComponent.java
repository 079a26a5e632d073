/*
 * Injects a NewscontentActivity with a NewsContentPresenter, taking the NewsContent.View from a
 * NewsContentModule set on the Builder. After build, initialize chains a view provider into the
 * BaseRxPresenter injector, that injector into the presenter factory, and the factory into the
 * BaseMvvpActivity injector. inject then runs this chain against the activity passed in.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.activity.NewscontentActivity;
import com.solravo.lovelicheng.base.BaseMvvpActivity;
import com.solravo.lovelicheng.base.BaseMvvpActivity_MembersInjector;
import com.solravo.lovelicheng.base.BaseRxPresenter;
import com.solravo.lovelicheng.base.BaseRxPresenter_MembersInjector;
import com.solravo.lovelicheng.model.NewsContent;
import com.solravo.lovelicheng.presenter.NewsContentPresenter;
import com.solravo.lovelicheng.presenter.NewsContentPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerNewsContentComponent implements NewsContentComponent {
  private Provider<NewsContent.View> provideViewProvider;

  private MembersInjector<BaseRxPresenter<NewsContent.View>> baseRxPresenterMembersInjector;

  private MembersInjector<NewsContentPresenter> newsContentPresenterMembersInjector;

  private Provider<NewsContentPresenter> newsContentPresenterProvider;

  private MembersInjector<BaseMvvpActivity<NewsContentPresenter>> baseMvvpActivityMembersInjector;

  private MembersInjector<NewscontentActivity> newscontentActivityMembersInjector;

  private DaggerNewsContentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are set in dependency order; the view provider comes first because every later object
   * is built on it.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider = NewsContentModule_ProvideViewFactory.create(builder.newsContentModule);

    this.baseRxPresenterMembersInjector = BaseRxPresenter_MembersInjector.create(provideViewProvider);

    this.newsContentPresenterMembersInjector =
        MembersInjectors.<NewsContentPresenter>delegatingTo(baseRxPresenterMembersInjector);

    this.newsContentPresenterProvider =
        NewsContentPresenter_Factory.create(newsContentPresenterMembersInjector);

    // The first argument covers what sits above BaseMvvpActivity, and noOp leaves that untouched;
    // the second supplies the presenter.
    this.baseMvvpActivityMembersInjector = BaseMvvpActivity_MembersInjector.create(MembersInjectors.noOp(), newsContentPresenterProvider);

    this.newscontentActivityMembersInjector =
        MembersInjectors.<NewscontentActivity>delegatingTo(baseMvvpActivityMembersInjector);
  }

  @Override
  public void inject(NewscontentActivity newscontentActivity) {
    newscontentActivityMembersInjector.injectMembers(newscontentActivity);
  }

  public static final class Builder {
    private NewsContentModule newsContentModule;

    private Builder() {}

    /**
     * Rejects a missing module with IllegalStateException, since initialize reads it straight
     * away.
     */
    public NewsContentComponent build() {
      if (newsContentModule == null) {
        throw new IllegalStateException("newsContentModule must be set");
      }
      return new DaggerNewsContentComponent(this);
    }

    /**
     * A null argument fails here with NullPointerException; the builder returns itself so calls
     * can be chained.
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
