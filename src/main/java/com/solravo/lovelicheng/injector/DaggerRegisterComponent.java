/*
 * Wires RegisterActivity's injection from a RegisterModule: the module's Register.View feeds the
 * BaseRxPresenter injector, which runs on each RegisterPresenter the factory builds, and that
 * presenter provider feeds the injector applied to the activity. Instances come only from
 * builder(), then registerModule(), then build().
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.activity.RegisterActivity;
import com.solravo.lovelicheng.base.BaseMvvpActivity;
import com.solravo.lovelicheng.base.BaseMvvpActivity_MembersInjector;
import com.solravo.lovelicheng.base.BaseRxPresenter;
import com.solravo.lovelicheng.base.BaseRxPresenter_MembersInjector;
import com.solravo.lovelicheng.model.Register;
import com.solravo.lovelicheng.presenter.RegisterPresenter;
import com.solravo.lovelicheng.presenter.RegisterPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerRegisterComponent implements RegisterComponent {
  private Provider<Register.View> provideViewProvider;

  private MembersInjector<BaseRxPresenter<Register.View>> baseRxPresenterMembersInjector;

  private MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<BaseMvvpActivity<RegisterPresenter>>
      baseMvvpActivityMembersInjector;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private DaggerRegisterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each step reads the field assigned just before it, so this order must be kept; moved up, a
   * line would pass a still-null field into its create call.
   */
  private void initialize(final Builder builder) {
    this.provideViewProvider =
        RegisterModule_ProvideViewFactory.create(builder.registerModule);
    this.baseRxPresenterMembersInjector =
        BaseRxPresenter_MembersInjector.create(provideViewProvider);
    this.registerPresenterMembersInjector =
        MembersInjectors.delegatingTo(baseRxPresenterMembersInjector);
    // Not wrapped in a caching provider, so each get() constructs a new RegisterPresenter and then
    // runs the members injector to set its view.
    this.registerPresenterProvider =
        RegisterPresenter_Factory.create(registerPresenterMembersInjector);
    // noOp covers the activity's supertypes, which get nothing here; only the BaseMvvpActivity
    // presenter member is filled from the provider.
    this.baseMvvpActivityMembersInjector =
        BaseMvvpActivity_MembersInjector.create(MembersInjectors.noOp(),
            registerPresenterProvider);
    this.registerActivityMembersInjector =
        MembersInjectors.delegatingTo(baseMvvpActivityMembersInjector);
  }

  @Override
  public void inject(RegisterActivity activity) {
    registerActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RegisterModule registerModule;

    private Builder() {}

    /**
     * Fails when no module was set, so initialize can read builder.registerModule without checking
     * for null.
     */
    public RegisterComponent build() {
      if (registerModule == null) {
        throw new IllegalStateException("registerModule must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    public Builder registerModule(RegisterModule registerModule) {
      if (registerModule == null) {
        throw new NullPointerException("registerModule");
      }
      this.registerModule = registerModule;
      return this;
    }
  }
}
