/*
 * Creates the injection graph behind SplashActivity: a VersionCheckModule supplies the
 * VersionCheck.View, the BaseRxPresenter injector puts that view into each VersionCheckPresenter
 * the factory constructs, and the BaseMvvpActivity injector hands such a presenter to the activity
 * on inject(). A component exists only after builder().versionCheckModule(...).build() succeeds.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.activity.SplashActivity;
import com.solravo.lovelicheng.base.BaseMvvpActivity;
import com.solravo.lovelicheng.base.BaseMvvpActivity_MembersInjector;
import com.solravo.lovelicheng.base.BaseRxPresenter;
import com.solravo.lovelicheng.base.BaseRxPresenter_MembersInjector;
import com.solravo.lovelicheng.model.VersionCheck;
import com.solravo.lovelicheng.presenter.VersionCheckPresenter;
import com.solravo.lovelicheng.presenter.VersionCheckPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerVersionCheckComponent implements VersionCheckComponent {
  private Provider<VersionCheck.View> provideViewProvider;

  private MembersInjector<BaseRxPresenter<VersionCheck.View>> baseRxPresenterMembersInjector;

  private MembersInjector<VersionCheckPresenter> versionCheckPresenterMembersInjector;

  private Provider<VersionCheckPresenter> versionCheckPresenterProvider;

  private MembersInjector<BaseMvvpActivity<VersionCheckPresenter>>
      baseMvvpActivityMembersInjector;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private DaggerVersionCheckComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Dependencies are created before their users; swapping two steps would give a create call a
   * field that is still null.
   */
  private void initialize(final Builder builder) {
    this.provideViewProvider = VersionCheckModule_ProvideViewFactory.create(builder.versionCheckModule);
    this.baseRxPresenterMembersInjector =
        BaseRxPresenter_MembersInjector.create(provideViewProvider);
    this.versionCheckPresenterMembersInjector =
        MembersInjectors.delegatingTo(baseRxPresenterMembersInjector);
    // Each get() constructs a new VersionCheckPresenter and then injects its view, since no
    // scoping provider wraps this factory.
    this.versionCheckPresenterProvider =
        VersionCheckPresenter_Factory.create(versionCheckPresenterMembersInjector);
    this.baseMvvpActivityMembersInjector =
        BaseMvvpActivity_MembersInjector.create(MembersInjectors.noOp(),
            versionCheckPresenterProvider);
    this.splashActivityMembersInjector =
        MembersInjectors.delegatingTo(baseMvvpActivityMembersInjector);
  }

  @Override
  public void inject(SplashActivity activity) {
    // Runs the BaseMvvpActivity injector on the activity, giving it a presenter from
    // versionCheckPresenterProvider; no SplashActivity-specific members are set here.
    splashActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private VersionCheckModule versionCheckModule;

    private Builder() {}

    /**
     * A missing module is reported here rather than as a null factory argument inside initialize.
     */
    public VersionCheckComponent build() {
      if (versionCheckModule == null) {
        throw new IllegalStateException("versionCheckModule must be set");
      }
      return new DaggerVersionCheckComponent(this);
    }

    /**
     * Stores the module and returns this builder for chaining; null is refused at once.
     */
    public Builder versionCheckModule(VersionCheckModule versionCheckModule) {
      if (versionCheckModule == null) {
        throw new NullPointerException("versionCheckModule");
      }
      this.versionCheckModule = versionCheckModule;
      return this;
    }
  }
}
