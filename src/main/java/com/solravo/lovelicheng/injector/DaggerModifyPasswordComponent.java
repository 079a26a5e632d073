/*
 * Builds the injection chain that gives ModifyPasswordActivity its ModifyPasswordPresenter. The
 * presenter's view comes from ModifyPasswordModule. initialize sets the providers in order. The
 * module's view provider feeds the BaseRxPresenter injector, the presenter factory uses that
 * injector, and the BaseMvvpActivity injector takes the factory to set the activity's presenter.
 * inject hands an activity to the last link, and the Builder demands a module before building.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.activity.ModifyPasswordActivity;
import com.solravo.lovelicheng.base.BaseMvvpActivity;
import com.solravo.lovelicheng.base.BaseMvvpActivity_MembersInjector;
import com.solravo.lovelicheng.base.BaseRxPresenter;
import com.solravo.lovelicheng.base.BaseRxPresenter_MembersInjector;
import com.solravo.lovelicheng.model.ModifyPassword;
import com.solravo.lovelicheng.presenter.ModifyPasswordPresenter;
import com.solravo.lovelicheng.presenter.ModifyPasswordPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerModifyPasswordComponent implements ModifyPasswordComponent {
  private Provider<ModifyPassword.View> provideViewProvider;

  private MembersInjector<BaseRxPresenter<ModifyPassword.View>> baseRxPresenterMembersInjector;

  private MembersInjector<ModifyPasswordPresenter> modifyPasswordPresenterMembersInjector;

  private Provider<ModifyPasswordPresenter> modifyPasswordPresenterProvider;

  private MembersInjector<BaseMvvpActivity<ModifyPasswordPresenter>>
      baseMvvpActivityMembersInjector;

  private MembersInjector<ModifyPasswordActivity> modifyPasswordActivityMembersInjector;

  private DaggerModifyPasswordComponent(Builder builder) {
    // The assert only has an effect when assertions are enabled. The private constructor is
    // reached solely through Builder.build.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field is built from an earlier one in this sequence. Reordering the lines would hand a
   * null provider to the next link.
   */
  private void initialize(final Builder builder) {
    // This provider returns the view object that the module received in its constructor.
    this.provideViewProvider =
        ModifyPasswordModule_ProvideViewFactory.create(builder.modifyPasswordModule);
    this.baseRxPresenterMembersInjector =
        BaseRxPresenter_MembersInjector.create(provideViewProvider);
    // Delegating means the presenter's injection is exactly its BaseRxPresenter part: the view.
    this.modifyPasswordPresenterMembersInjector =
        MembersInjectors.<ModifyPasswordPresenter>delegatingTo(
            baseRxPresenterMembersInjector);
    this.modifyPasswordPresenterProvider =
        ModifyPasswordPresenter_Factory.create(modifyPasswordPresenterMembersInjector);
    // Nothing above BaseMvvpActivity is injected. Only the presenter from
    // modifyPasswordPresenterProvider is set.
    this.baseMvvpActivityMembersInjector =
        BaseMvvpActivity_MembersInjector.create(
            MembersInjectors.<BaseMvvpActivity<ModifyPasswordPresenter>>noOp(),
            modifyPasswordPresenterProvider);
    this.modifyPasswordActivityMembersInjector =
        MembersInjectors
            .<ModifyPasswordActivity>delegatingTo(
                baseMvvpActivityMembersInjector);
  }

  @Override
  public void inject(ModifyPasswordActivity modifyPasswordActivity) {
    // Fills the activity's injected members, so its presenter is set once this returns.
    modifyPasswordActivityMembersInjector.injectMembers(modifyPasswordActivity);
  }

  public static final class Builder {
    private ModifyPasswordModule modifyPasswordModule;

    private Builder() {}

    public ModifyPasswordComponent build() {
      // A Builder without a module cannot produce the view, so build stops with
      // IllegalStateException.
      if (modifyPasswordModule == null) {
        throw new IllegalStateException("modifyPasswordModule must be set");
      }
      return new DaggerModifyPasswordComponent(this);
    }

    public Builder modifyPasswordModule(ModifyPasswordModule modifyPasswordModule) {
      // A null module is refused at once with NullPointerException, so build never sees it.
      if (modifyPasswordModule == null) {
        throw new NullPointerException("modifyPasswordModule");
      }
      this.modifyPasswordModule = modifyPasswordModule;
      return this;
    }
  }
}
