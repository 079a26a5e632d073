/*
 * Builds the object graph for MainActivity: the Builder must receive a MainModule, and initialize
 * then links the providers and injectors in dependency order. Injecting an activity runs its
 * injector, which hands the base class a presenter from MainPresenter_Factory. That factory
 * creates a MainPresenter and injects the module's view into its base. No provider is wrapped for
 * caching, so each presenter request builds a new instance.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.MainActivity;
import com.solravo.lovelicheng.base.BaseMvvpActivity;
import com.solravo.lovelicheng.base.BaseMvvpActivity_MembersInjector;
import com.solravo.lovelicheng.base.BaseRxPresenter;
import com.solravo.lovelicheng.base.BaseRxPresenter_MembersInjector;
import com.solravo.lovelicheng.model.Main;
import com.solravo.lovelicheng.presenter.MainPresenter;
import com.solravo.lovelicheng.presenter.MainPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Wires MainActivity: the module's Main.View feeds the base presenter, and the activity's base
 * class receives a MainPresenter.
 */
public final class DaggerMainComponent implements MainComponent {
  private Provider<Main.View> provideViewProvider;

  private MembersInjector<BaseRxPresenter<Main.View>> baseRxPresenterMembersInjector;

  private MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<BaseMvvpActivity<MainPresenter>>
      baseMvvpActivityMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private DaggerMainComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each field is built from the ones assigned above it. Reading a later field
   * before it is set would pass null into a factory, and MainPresenter_Factory asserts against
   * null.
   */
  private void initialize(final Builder builder) {
    this.provideViewProvider = MainModule_ProvideViewFactory.create(builder.mainModule);
    this.baseRxPresenterMembersInjector =
        BaseRxPresenter_MembersInjector.create(provideViewProvider);
    // MainPresenter has no injected members of its own, so base presenter injection is
    // forwarded.
    this.mainPresenterMembersInjector =
        MembersInjectors.<MainPresenter>delegatingTo(baseRxPresenterMembersInjector);
    this.mainPresenterProvider = MainPresenter_Factory.create(mainPresenterMembersInjector);
    this.baseMvvpActivityMembersInjector =
        BaseMvvpActivity_MembersInjector.create(MembersInjectors.noOp(),
            mainPresenterProvider);
    this.mainActivityMembersInjector =
        MembersInjectors.<MainActivity>delegatingTo(baseMvvpActivityMembersInjector);
  }

  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MainModule mainModule;

    private Builder() {}

    public MainComponent build() {
      // build fails fast without a module, because provideViewProvider is created from it in
      // initialize.
      if (mainModule == null) {
        throw new IllegalStateException("mainModule must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder mainModule(MainModule mainModule) {
      // Null is rejected here, so build can fail only when this setter was never called.
      if (mainModule == null) {
        throw new NullPointerException("mainModule");
      }
      this.mainModule = mainModule;
      return this;
    }
  }
}
