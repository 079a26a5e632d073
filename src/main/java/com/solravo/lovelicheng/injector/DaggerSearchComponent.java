/*
 * Assembles field injection for SearchActivity around a SearchModule: its Search.View reaches each
 * SearchPresenter through the BaseRxPresenter injector, and a provider of those presenters drives
 * the injector that inject() applies to the activity. The constructor is private, so callers go
 * through builder(), searchModule() and build().
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.activity.SearchActivity;
import com.solravo.lovelicheng.base.BaseMvvpActivity;
import com.solravo.lovelicheng.base.BaseMvvpActivity_MembersInjector;
import com.solravo.lovelicheng.base.BaseRxPresenter;
import com.solravo.lovelicheng.base.BaseRxPresenter_MembersInjector;
import com.solravo.lovelicheng.model.Search;
import com.solravo.lovelicheng.presenter.SearchPresenter;
import com.solravo.lovelicheng.presenter.SearchPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerSearchComponent implements SearchComponent {
  private Provider<Search.View> provideViewProvider;

  private MembersInjector<BaseRxPresenter<Search.View>> baseRxPresenterMembersInjector;

  private MembersInjector<SearchPresenter> searchPresenterMembersInjector;

  private Provider<SearchPresenter> searchPresenterProvider;

  private MembersInjector<BaseMvvpActivity<SearchPresenter>>
      baseMvvpActivityMembersInjector;

  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  private DaggerSearchComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The chain runs view provider, presenter injector, presenter factory, activity injector; each
   * create call takes the field set by the line before, so reordering would pass null.
   */
  private void initialize(final Builder builder) {
    this.provideViewProvider = SearchModule_ProvideViewFactory.create(builder.searchModule);
    this.baseRxPresenterMembersInjector =
        BaseRxPresenter_MembersInjector.create(provideViewProvider);
    this.searchPresenterMembersInjector =
        MembersInjectors.delegatingTo(baseRxPresenterMembersInjector);
    // Unscoped, so every get() makes a fresh SearchPresenter; injecting one activity twice
    // replaces its presenter with a new instance.
    this.searchPresenterProvider = SearchPresenter_Factory.create(searchPresenterMembersInjector);
    this.baseMvvpActivityMembersInjector =
        BaseMvvpActivity_MembersInjector.create(MembersInjectors.noOp(),
            searchPresenterProvider);
    this.searchActivityMembersInjector =
        MembersInjectors.delegatingTo(baseMvvpActivityMembersInjector);
  }

  @Override
  public void inject(SearchActivity activity) {
    // Sets the activity's presenter member, which builds a presenter already holding the module's
    // view.
    searchActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SearchModule searchModule;

    private Builder() {}

    public SearchComponent build() {
      if (searchModule == null) {
        throw new IllegalStateException("searchModule must be set");
      }
      return new DaggerSearchComponent(this);
    }

    /**
     * Null is rejected here with NullPointerException, leaving build() to report only a module
     * that was never set.
     */
    public Builder searchModule(SearchModule searchModule) {
      if (searchModule == null) {
        throw new NullPointerException("searchModule");
      }
      this.searchModule = searchModule;
      return this;
    }
  }
}
