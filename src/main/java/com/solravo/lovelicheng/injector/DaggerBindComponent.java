/*
 * Builds the injection graph for BindActivityFirst from a BindModule. initialize chains the
 * providers in order. The module's view feeds the BaseRxPresenter member injector, which the
 * BindPresenter factory uses. That factory in turn feeds the BaseMvvpActivity injector that sets
 * the presenter. The Builder insists on a module before it builds anything.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.activity.BindActivityFirst;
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

public final class DaggerBindComponent implements BindComponent {
  private Provider<Bind.View> provideViewProvider;

  private MembersInjector<BaseRxPresenter<Bind.View>> baseRxPresenterMembersInjector;

  private MembersInjector<BindPresenter> bindPresenterMembersInjector;

  private Provider<BindPresenter> bindPresenterProvider;

  private MembersInjector<BaseMvvpActivity<BindPresenter>> baseMvvpActivityMembersInjector;

  private MembersInjector<BindActivityFirst> bindActivityFirstMembersInjector;

  private DaggerBindComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters here, because each field is built from one assigned before it. Moving a line
   * up would pass a null provider along.
   */
  private void initialize(final Builder builder) {
    this.provideViewProvider = BindModule_ProvideViewFactory.create(builder.bindModule);
    this.baseRxPresenterMembersInjector =
        BaseRxPresenter_MembersInjector.create(provideViewProvider);
    // delegatingTo gives BindPresenter exactly the injection of its BaseRxPresenter part, which is
    // the view from the module.
    this.bindPresenterMembersInjector =
        MembersInjectors.<BindPresenter>delegatingTo(
            baseRxPresenterMembersInjector);
    this.bindPresenterProvider = BindPresenter_Factory.create(bindPresenterMembersInjector);
    this.baseMvvpActivityMembersInjector =
        BaseMvvpActivity_MembersInjector.create(
            MembersInjectors.<BaseMvvpActivity<BindPresenter>>noOp(), bindPresenterProvider);
    this.bindActivityFirstMembersInjector =
        MembersInjectors.<BindActivityFirst>delegatingTo(
            baseMvvpActivityMembersInjector);
  }

  @Override
  public void inject(BindActivityFirst bindActivityFirst) {
    // Running this fills the activity's injected members, including its presenter.
    bindActivityFirstMembersInjector.injectMembers(bindActivityFirst);
  }

  public static final class Builder {
    private BindModule bindModule;

    private Builder() {}

    public BindComponent build() {
      // Calling build without first setting the module fails here rather than during injection.
      if (bindModule == null) {
        throw new IllegalStateException("bindModule must be set");
      }
      return new DaggerBindComponent(this);
    }

    public Builder bindModule(BindModule bindModule) {
      // The setter rejects a null module at once.
      if (bindModule == null) {
        throw new NullPointerException("bindModule");
      }
      this.bindModule = bindModule;
      return this;
    }
  }
}
