/*
 * Injects a BindActivityTwoActivity with a RegisterPresenter, taking the Register.View from a
 * RegisterModule set on the Builder. Once build passes its module check, initialize chains a view
 * provider into the BaseRxPresenter injector, that into the presenter factory, and the factory
 * into the BaseMvvpActivity injector. inject then applies the chain to the activity.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.activity.BindActivityTwoActivity;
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

public final class DaggerRegisterBindComponent implements RegisterBindComponent {
  private Provider<Register.View> provideViewProvider;

  private MembersInjector<BaseRxPresenter<Register.View>> baseRxPresenterMembersInjector;

  private MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<BaseMvvpActivity<RegisterPresenter>> baseMvvpActivityMembersInjector;

  private MembersInjector<BindActivityTwoActivity> bindActivityTwoActivityMembersInjector;

  private DaggerRegisterBindComponent(Builder builder) {
    // Checked only with assertions enabled; the private constructor is reached through build,
    // which passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependencies, each reading the field set just above it, so reordering would
   * feed a factory null.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider = RegisterModule_ProvideViewFactory.create(builder.registerModule);

    this.baseRxPresenterMembersInjector = BaseRxPresenter_MembersInjector.create(provideViewProvider);

    this.registerPresenterMembersInjector =
        MembersInjectors.<RegisterPresenter>delegatingTo(baseRxPresenterMembersInjector);

    this.registerPresenterProvider =
        RegisterPresenter_Factory.create(registerPresenterMembersInjector);

    // The noOp first argument means no injection for what sits above BaseMvvpActivity; the
    // presenter comes from the provider.
    this.baseMvvpActivityMembersInjector = BaseMvvpActivity_MembersInjector.create(MembersInjectors.noOp(), registerPresenterProvider);

    this.bindActivityTwoActivityMembersInjector =
        MembersInjectors.<BindActivityTwoActivity>delegatingTo(baseMvvpActivityMembersInjector);
  }

  @Override
  public void inject(BindActivityTwoActivity bindActivityTwoActivity) {
    bindActivityTwoActivityMembersInjector.injectMembers(bindActivityTwoActivity);
  }

  public static final class Builder {
    private RegisterModule registerModule;

    private Builder() {}

    public RegisterBindComponent build() {
      if (registerModule == null) {
        throw new IllegalStateException("registerModule must be set");
      }
      return new DaggerRegisterBindComponent(this);
    }

    /**
     * Null is refused with NullPointerException, so build's IllegalStateException only covers a
     * setter never called.
     */
    public Builder registerModule(RegisterModule registerModule) {
      if (registerModule == null) {
        throw new NullPointerException("registerModule");
      }
      this.registerModule = registerModule;
      return this;
    }
  }
}
