/*
 * Wires a UserActivity to a PersonalPresenter whose Personal.View comes from a PersonalModule. The
 * module has to be set on the Builder before build. initialize then builds a view provider and
 * uses it for the BaseRxPresenter injector. That injector goes to the presenter factory, and the
 * factory goes to the BaseMvvpActivity injector behind inject.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.activity.UserActivity;
import com.solravo.lovelicheng.base.BaseMvvpActivity;
import com.solravo.lovelicheng.base.BaseMvvpActivity_MembersInjector;
import com.solravo.lovelicheng.base.BaseRxPresenter;
import com.solravo.lovelicheng.base.BaseRxPresenter_MembersInjector;
import com.solravo.lovelicheng.model.Personal;
import com.solravo.lovelicheng.presenter.PersonalPresenter;
import com.solravo.lovelicheng.presenter.PersonalPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerPersonalComponent implements PersonalComponent {
  private Provider<Personal.View> provideViewProvider;

  private MembersInjector<BaseRxPresenter<Personal.View>> baseRxPresenterMembersInjector;

  private MembersInjector<PersonalPresenter> personalPresenterMembersInjector;

  private Provider<PersonalPresenter> personalPresenterProvider;

  private MembersInjector<BaseMvvpActivity<PersonalPresenter>> baseMvvpActivityMembersInjector;

  private MembersInjector<UserActivity> userActivityMembersInjector;

  private DaggerPersonalComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view provider is made first because each later object is built from the field assigned
   * before it.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider = PersonalModule_ProvideViewFactory.create(builder.personalModule);

    this.baseRxPresenterMembersInjector = BaseRxPresenter_MembersInjector.create(provideViewProvider);

    this.personalPresenterMembersInjector =
        MembersInjectors.<PersonalPresenter>delegatingTo(baseRxPresenterMembersInjector);

    this.personalPresenterProvider =
        PersonalPresenter_Factory.create(personalPresenterMembersInjector);

    // noOp leaves the superclass of BaseMvvpActivity uninjected; only the presenter provider is
    // supplied.
    this.baseMvvpActivityMembersInjector = BaseMvvpActivity_MembersInjector.create(MembersInjectors.noOp(), personalPresenterProvider);

    this.userActivityMembersInjector =
        MembersInjectors.<UserActivity>delegatingTo(baseMvvpActivityMembersInjector);
  }

  @Override
  public void inject(UserActivity userActivity) {
    userActivityMembersInjector.injectMembers(userActivity);
  }

  public static final class Builder {
    private PersonalModule personalModule;

    private Builder() {}

    /**
     * IllegalStateException signals a module never set, since initialize reads it at once.
     */
    public PersonalComponent build() {
      if (personalModule == null) {
        throw new IllegalStateException("personalModule must be set");
      }
      return new DaggerPersonalComponent(this);
    }

    /**
     * Rejects null with NullPointerException and returns the builder so calls chain.
     */
    public Builder personalModule(PersonalModule personalModule) {
      if (personalModule == null) {
        throw new NullPointerException("personalModule");
      }
      this.personalModule = personalModule;
      return this;
    }
  }
}
