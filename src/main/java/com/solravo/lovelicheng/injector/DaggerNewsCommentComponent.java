/*
 * Supplies a NewsCommentFragment with a NewsCommentPresenter whose Comment.View comes from a
 * NewsCommentModule. Builder.build requires that module. initialize turns it into a view provider
 * and feeds that to the BaseRxPresenter injector. The presenter factory runs that injector, and
 * the factory goes to the BaseMvvpFragment injector that inject uses for the fragment.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.base.BaseMvvpFragment;
import com.solravo.lovelicheng.base.BaseMvvpFragment_MembersInjector;
import com.solravo.lovelicheng.base.BaseRxPresenter;
import com.solravo.lovelicheng.base.BaseRxPresenter_MembersInjector;
import com.solravo.lovelicheng.fragment.NewsCommentFragment;
import com.solravo.lovelicheng.model.Comment;
import com.solravo.lovelicheng.presenter.NewsCommentPresenter;
import com.solravo.lovelicheng.presenter.NewsCommentPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerNewsCommentComponent implements NewsCommentComponent {
  private Provider<Comment.View> provideViewProvider;

  private MembersInjector<BaseRxPresenter<Comment.View>> baseRxPresenterMembersInjector;

  private MembersInjector<NewsCommentPresenter> newsCommentPresenterMembersInjector;

  private Provider<NewsCommentPresenter> newsCommentPresenterProvider;

  private MembersInjector<BaseMvvpFragment<NewsCommentPresenter>> baseMvvpFragmentMembersInjector;

  private MembersInjector<NewsCommentFragment> newsCommentFragmentMembersInjector;

  private DaggerNewsCommentComponent(Builder builder) {
    // Checked only when assertions are enabled; build is the one caller and passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: every assignment depends on the one before, so the view provider must exist
   * before any injector built from it.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider = NewsCommentModule_ProvideViewFactory.create(builder.newsCommentModule);

    this.baseRxPresenterMembersInjector = BaseRxPresenter_MembersInjector.create(provideViewProvider);

    this.newsCommentPresenterMembersInjector =
        MembersInjectors.<NewsCommentPresenter>delegatingTo(baseRxPresenterMembersInjector);

    this.newsCommentPresenterProvider =
        NewsCommentPresenter_Factory.create(newsCommentPresenterMembersInjector);

    // Passing noOp means no injector runs for the fragment's superclass; the fragment gets only
    // its presenter from the provider.
    this.baseMvvpFragmentMembersInjector = BaseMvvpFragment_MembersInjector.create(MembersInjectors.noOp(), newsCommentPresenterProvider);

    this.newsCommentFragmentMembersInjector =
        MembersInjectors.<NewsCommentFragment>delegatingTo(baseMvvpFragmentMembersInjector);
  }

  @Override
  public void inject(NewsCommentFragment newsCommentFragment) {
    newsCommentFragmentMembersInjector.injectMembers(newsCommentFragment);
  }

  public static final class Builder {
    private NewsCommentModule newsCommentModule;

    private Builder() {}

    public NewsCommentComponent build() {
      if (newsCommentModule == null) {
        throw new IllegalStateException("newsCommentModule must be set");
      }
      return new DaggerNewsCommentComponent(this);
    }

    /**
     * Throws NullPointerException on null instead of storing it, so build's check fires only when
     * the setter was never called.
     */
    public Builder newsCommentModule(NewsCommentModule newsCommentModule) {
      if (newsCommentModule == null) {
        throw new NullPointerException("newsCommentModule");
      }
      this.newsCommentModule = newsCommentModule;
      return this;
    }
  }
}
