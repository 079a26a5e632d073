/*
 * Wires NewsJieZhenFragment to a JieZhenPresenter whose view comes from JieZhenModule. initialize
 * builds a chain in which each link depends on the previous one. The module's view provider feeds
 * the BaseRxPresenter injector, which the JieZhenPresenter factory uses. That factory backs the
 * BaseMvvpFragment injector that sets the fragment's presenter, and inject runs the chain on a
 * fragment.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.base.BaseMvvpFragment;
import com.solravo.lovelicheng.base.BaseMvvpFragment_MembersInjector;
import com.solravo.lovelicheng.base.BaseRxPresenter;
import com.solravo.lovelicheng.base.BaseRxPresenter_MembersInjector;
import com.solravo.lovelicheng.fragment.NewsJieZhenFragment;
import com.solravo.lovelicheng.model.JieZhen;
import com.solravo.lovelicheng.presenter.JieZhenPresenter;
import com.solravo.lovelicheng.presenter.JieZhenPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerJieZhenComponent implements JieZhenComponent {
  private Provider<JieZhen.View> provideViewProvider;

  private MembersInjector<BaseRxPresenter<JieZhen.View>> baseRxPresenterMembersInjector;

  private MembersInjector<JieZhenPresenter> jieZhenPresenterMembersInjector;

  private Provider<JieZhenPresenter> jieZhenPresenterProvider;

  private MembersInjector<BaseMvvpFragment<JieZhenPresenter>> baseMvvpFragmentMembersInjector;

  private MembersInjector<NewsJieZhenFragment> newsJieZhenFragmentMembersInjector;

  private DaggerJieZhenComponent(Builder builder) {
    // This check runs only when Java assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The fields must be assigned in this order, since each one is created from an earlier one.
   */
  private void initialize(final Builder builder) {
    this.provideViewProvider = JieZhenModule_ProvideViewFactory.create(builder.jieZhenModule);
    this.baseRxPresenterMembersInjector =
        BaseRxPresenter_MembersInjector.create(provideViewProvider);
    // The presenter's own injection is only what its BaseRxPresenter part needs, namely the view.
    this.jieZhenPresenterMembersInjector =
        MembersInjectors.<JieZhenPresenter>delegatingTo(
            baseRxPresenterMembersInjector);
    this.jieZhenPresenterProvider = JieZhenPresenter_Factory.create(jieZhenPresenterMembersInjector);
    // Nothing is injected above BaseMvvpFragment, so the fragment receives only the presenter that
    // jieZhenPresenterProvider produces.
    this.baseMvvpFragmentMembersInjector =
        BaseMvvpFragment_MembersInjector.create(
            MembersInjectors.<BaseMvvpFragment<JieZhenPresenter>>noOp(), jieZhenPresenterProvider);
    this.newsJieZhenFragmentMembersInjector =
        MembersInjectors.<NewsJieZhenFragment>delegatingTo(
            baseMvvpFragmentMembersInjector);
  }

  @Override
  public void inject(NewsJieZhenFragment newsJieZhenFragment) {
    newsJieZhenFragmentMembersInjector.injectMembers(newsJieZhenFragment);
  }

  public static final class Builder {
    private JieZhenModule jieZhenModule;

    private Builder() {}

    public JieZhenComponent build() {
      // Without a module there is no view to provide, so build refuses to continue.
      if (jieZhenModule == null) {
        throw new IllegalStateException("jieZhenModule must be set");
      }
      return new DaggerJieZhenComponent(this);
    }

    public Builder jieZhenModule(JieZhenModule jieZhenModule) {
      // A null module is rejected as soon as it is passed in.
      if (jieZhenModule == null) {
        throw new NullPointerException("jieZhenModule");
      }
      this.jieZhenModule = jieZhenModule;
      return this;
    }
  }
}
