/*
 * Connects a NewsListActivity to a NewslistPresenter, with the Newslist.View supplied by a
 * NewslistModule. The Builder holds that module, and build refuses to proceed without it.
 * initialize then layers a view provider, a BaseRxPresenter injector, a presenter factory and a
 * BaseMvvpActivity injector, and inject runs the activity through that stack.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.activity.NewsListActivity;
import com.solravo.lovelicheng.base.BaseMvvpActivity;
import com.solravo.lovelicheng.base.BaseMvvpActivity_MembersInjector;
import com.solravo.lovelicheng.base.BaseRxPresenter;
import com.solravo.lovelicheng.base.BaseRxPresenter_MembersInjector;
import com.solravo.lovelicheng.model.Newslist;
import com.solravo.lovelicheng.presenter.NewslistPresenter;
import com.solravo.lovelicheng.presenter.NewslistPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerNewslistActivityComponent implements NewslistActivityComponent {
  private Provider<Newslist.View> provideViewProvider;

  private MembersInjector<BaseRxPresenter<Newslist.View>> baseRxPresenterMembersInjector;

  private MembersInjector<NewslistPresenter> newslistPresenterMembersInjector;

  private Provider<NewslistPresenter> newslistPresenterProvider;

  private MembersInjector<BaseMvvpActivity<NewslistPresenter>> baseMvvpActivityMembersInjector;

  private MembersInjector<NewsListActivity> newsListActivityMembersInjector;

  private DaggerNewslistActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order follows dependencies: each object is created from the field assigned just above it, so
   * any reordering passes null.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider = NewslistModule_ProvideViewFactory.create(builder.newslistModule);

    this.baseRxPresenterMembersInjector = BaseRxPresenter_MembersInjector.create(provideViewProvider);

    this.newslistPresenterMembersInjector =
        MembersInjectors.<NewslistPresenter>delegatingTo(baseRxPresenterMembersInjector);

    this.newslistPresenterProvider =
        NewslistPresenter_Factory.create(newslistPresenterMembersInjector);

    // noOp covers the superclass of BaseMvvpActivity, leaving it uninjected; the presenter
    // provider is the only source used.
    this.baseMvvpActivityMembersInjector = BaseMvvpActivity_MembersInjector.create(MembersInjectors.noOp(), newslistPresenterProvider);

    this.newsListActivityMembersInjector =
        MembersInjectors.<NewsListActivity>delegatingTo(baseMvvpActivityMembersInjector);
  }

  @Override
  public void inject(NewsListActivity newsListActivity) {
    newsListActivityMembersInjector.injectMembers(newsListActivity);
  }

  public static final class Builder {
    private NewslistModule newslistModule;

    private Builder() {}

    /**
     * A missing module raises IllegalStateException before any provider is created.
     */
    public NewslistActivityComponent build() {
      if (newslistModule == null) {
        throw new IllegalStateException("newslistModule must be set");
      }
      return new DaggerNewslistActivityComponent(this);
    }

    /**
     * Throws NullPointerException on null so a bad argument is caught at the setter; returns the
     * builder for chaining.
     */
    public Builder newslistModule(NewslistModule newslistModule) {
      if (newslistModule == null) {
        throw new NullPointerException("newslistModule");
      }
      this.newslistModule = newslistModule;
      return this;
    }
  }
}
