/*
 * Supplies BindStatusActivity with a BindPresenter: the Bind.View from the BindModule factory is
 * injected into each presenter through the BaseRxPresenter injector, and the presenter provider is
 * then used by the BaseMvvpActivity injector that inject() runs on the activity.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.activity.BindStatusActivity;
import com.solravo.lovelicheng.base.BaseMvvpActivity;
import com.solravo.lovelicheng.base.BaseMvvpActivity_MembersInjector;
import com.solravo.lovelicheng.base.BaseRxPresenter;
import com.solravo.lovelicheng.base.BaseRxPresenter_MembersInjector;
import com.solravo.lovelicheng.model.Bind;
import com.solravo.lovelicheng.presenter.BindPresenter;
import com.solravo.lovelicheng.presenter.BindPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerUnBindComponent implements UnBindComponent {
  private Provider<Bind.View> provideViewProvider;

  private MembersInjector<BaseRxPresenter<Bind.View>> baseRxPresenterMembersInjector;

  private MembersInjector<BindPresenter> bindPresenterMembersInjector;

  private Provider<BindPresenter> bindPresenterProvider;

  private MembersInjector<BaseMvvpActivity<BindPresenter>>
      baseMvvpActivityMembersInjector;

  private MembersInjector<BindStatusActivity> bindStatusActivityMembersInjector;

  /**
   * The assert is checked only when assertions are enabled; otherwise the private constructor
   * relies on build() passing itself.
   */
  private DaggerUnBindComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives the provider or injector assigned on the previous
   * step.
   */
  private void initialize(final Builder builder) {
    this.provideViewProvider = BindModule_ProvideViewFactory.create(builder.bindModule);
    this.baseRxPresenterMembersInjector =
        BaseRxPresenter_MembersInjector.create(provideViewProvider);
    this.bindPresenterMembersInjector =
        MembersInjectors.delegatingTo(baseRxPresenterMembersInjector);
    this.bindPresenterProvider = BindPresenter_Factory.create(bindPresenterMembersInjector);
    // The noOp injector means nothing above BaseMvvpActivity is injected; its presenter member
    // comes from bindPresenterProvider, which creates a new BindPresenter per request.
    this.baseMvvpActivityMembersInjector =
        BaseMvvpActivity_MembersInjector.create(MembersInjectors.noOp(),
            bindPresenterProvider);
    this.bindStatusActivityMembersInjector =
        MembersInjectors.delegatingTo(baseMvvpActivityMembersInjector);
  }

  @Override
  public void inject(BindStatusActivity activity) {
    bindStatusActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BindModule bindModule;

    private Builder() {}

    /**
     * Throws IllegalStateException until bindModule() has been called with a module.
     */
    public UnBindComponent build() {
      if (bindModule == null) {
        throw new IllegalStateException("bindModule must be set");
      }
      return new DaggerUnBindComponent(this);
    }

    /**
     * Returns the same builder so calls can chain.
     */
    public Builder bindModule(BindModule bindModule) {
      if (bindModule == null) {
        throw new NullPointerException("bindModule");
      }
      this.bindModule = bindModule;
      return this;
    }
  }
}
