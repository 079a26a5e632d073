/*
 * Gives a NewslistFragment its NewslistPresenter, reusing NewslistModule to supply the
 * Newslist.View. After the Builder gets the module and build succeeds, initialize links the view
 * provider to the BaseRxPresenter injector, that to the presenter factory, and the factory to the
 * BaseMvvpFragment injector. inject then applies that last injector to the fragment.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.base.BaseMvvpFragment;
import com.solravo.lovelicheng.base.BaseMvvpFragment_MembersInjector;
import com.solravo.lovelicheng.base.BaseRxPresenter;
import com.solravo.lovelicheng.base.BaseRxPresenter_MembersInjector;
import com.solravo.lovelicheng.fragment.NewslistFragment;
import com.solravo.lovelicheng.model.Newslist;
import com.solravo.lovelicheng.presenter.NewslistPresenter;
import com.solravo.lovelicheng.presenter.NewslistPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerNewslistComponent implements NewslistComponent {
  private Provider<Newslist.View> provideViewProvider;

  private MembersInjector<BaseRxPresenter<Newslist.View>> baseRxPresenterMembersInjector;

  private MembersInjector<NewslistPresenter> newslistPresenterMembersInjector;

  private Provider<NewslistPresenter> newslistPresenterProvider;

  private MembersInjector<BaseMvvpFragment<NewslistPresenter>> baseMvvpFragmentMembersInjector;

  private MembersInjector<NewslistFragment> newslistFragmentMembersInjector;

  private DaggerNewslistComponent(Builder builder) {
    // The assert is active only with assertions enabled; build, the sole caller, passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every step reads the field set just before it, so the sequence cannot be rearranged without
   * passing null.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider = NewslistModule_ProvideViewFactory.create(builder.newslistModule);

    this.baseRxPresenterMembersInjector = BaseRxPresenter_MembersInjector.create(provideViewProvider);

    this.newslistPresenterMembersInjector =
        MembersInjectors.<NewslistPresenter>delegatingTo(baseRxPresenterMembersInjector);

    this.newslistPresenterProvider =
        NewslistPresenter_Factory.create(newslistPresenterMembersInjector);

    // With noOp nothing is injected for the fragment's superclass; the presenter provider is the
    // only input.
    this.baseMvvpFragmentMembersInjector = BaseMvvpFragment_MembersInjector.create(MembersInjectors.noOp(), newslistPresenterProvider);

    this.newslistFragmentMembersInjector =
        MembersInjectors.<NewslistFragment>delegatingTo(baseMvvpFragmentMembersInjector);
  }

  @Override
  public void inject(NewslistFragment newslistFragment) {
    newslistFragmentMembersInjector.injectMembers(newslistFragment);
  }

  public static final class Builder {
    private NewslistModule newslistModule;

    private Builder() {}

    public NewslistComponent build() {
      if (newslistModule == null) {
        throw new IllegalStateException("newslistModule must be set");
      }
      return new DaggerNewslistComponent(this);
    }

    /**
     * Null fails fast with NullPointerException, leaving build's IllegalStateException for the
     * case where the setter was never called.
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
