/*
 * Supplies LoginActivity with a LoginPresenter bound to the Login.View that LoginModule holds.
 * initialize links the providers in a fixed order. The module's view goes into the BaseRxPresenter
 * injector, which the presenter factory uses. That factory feeds the BaseMvvpActivity injector
 * that sets the activity's presenter. The Builder requires a non-null module before build
 * succeeds.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.activity.LoginActivity;
import com.solravo.lovelicheng.base.BaseMvvpActivity;
import com.solravo.lovelicheng.base.BaseMvvpActivity_MembersInjector;
import com.solravo.lovelicheng.base.BaseRxPresenter;
import com.solravo.lovelicheng.base.BaseRxPresenter_MembersInjector;
import com.solravo.lovelicheng.model.Login;
import com.solravo.lovelicheng.presenter.LoginPresenter;
import com.solravo.lovelicheng.presenter.LoginPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  private Provider<Login.View> provideViewProvider;

  private MembersInjector<BaseRxPresenter<Login.View>> baseRxPresenterMembersInjector;

  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<BaseMvvpActivity<LoginPresenter>> baseMvvpActivityMembersInjector;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private DaggerLoginComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment uses a field set just above it, so this order must be kept.
   */
  private void initialize(final Builder builder) {
    this.provideViewProvider = LoginModule_ProvideViewFactory.create(builder.loginModule);
    this.baseRxPresenterMembersInjector =
        BaseRxPresenter_MembersInjector.create(provideViewProvider);
    // LoginPresenter's injection comes down to its BaseRxPresenter part, which gets the view from
    // the module.
    this.loginPresenterMembersInjector =
        MembersInjectors.<LoginPresenter>delegatingTo(
            baseRxPresenterMembersInjector);
    this.loginPresenterProvider = LoginPresenter_Factory.create(loginPresenterMembersInjector);
    // The noOp injector covers everything above BaseMvvpActivity, where nothing is injected, and
    // loginPresenterProvider supplies the presenter.
    this.baseMvvpActivityMembersInjector =
        BaseMvvpActivity_MembersInjector.create(
            MembersInjectors.<BaseMvvpActivity<LoginPresenter>>noOp(), loginPresenterProvider);
    this.loginActivityMembersInjector =
        MembersInjectors.<LoginActivity>delegatingTo(
            baseMvvpActivityMembersInjector);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    // Fills the activity's injected fields, including the presenter.
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  public static final class Builder {
    private LoginModule loginModule;

    private Builder() {}

    public LoginComponent build() {
      // build fails with IllegalStateException when no module has been set.
      if (loginModule == null) {
        throw new IllegalStateException("loginModule must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      // A null argument throws NullPointerException at once, before any state is stored.
      if (loginModule == null) {
        throw new NullPointerException("loginModule");
      }
      this.loginModule = loginModule;
      return this;
    }
  }
}
