/*
 * Wires a NewsSaveActivity to a MySavePresenter with Dagger providers and members injectors. A
 * MySaveModule must be set on the Builder before build. initialize then links a chain: the module
 * supplies the MySave.View, that view reaches the presenter through BaseRxPresenter, and the
 * presenter provider fills the activity's BaseMvvpActivity fields on each inject call.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.activity.NewsSaveActivity;
import com.solravo.lovelicheng.base.BaseMvvpActivity;
import com.solravo.lovelicheng.base.BaseMvvpActivity_MembersInjector;
import com.solravo.lovelicheng.base.BaseRxPresenter;
import com.solravo.lovelicheng.base.BaseRxPresenter_MembersInjector;
import com.solravo.lovelicheng.model.MySave;
import com.solravo.lovelicheng.presenter.MySavePresenter;
import com.solravo.lovelicheng.presenter.MySavePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerMySaveComponent implements MySaveComponent {
  private Provider<MySave.View> provideViewProvider;

  private MembersInjector<BaseRxPresenter<MySave.View>> baseRxPresenterMembersInjector;

  private MembersInjector<MySavePresenter> mySavePresenterMembersInjector;

  private Provider<MySavePresenter> mySavePresenterProvider;

  private MembersInjector<BaseMvvpActivity<MySavePresenter>> baseMvvpActivityMembersInjector;

  private MembersInjector<NewsSaveActivity> newsSaveActivityMembersInjector;

  private DaggerMySaveComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each step reads the field assigned just before it, so reordering would pass a null into a
   * factory.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider = MySaveModule_ProvideViewFactory.create(builder.mySaveModule);

    this.baseRxPresenterMembersInjector = BaseRxPresenter_MembersInjector.create(provideViewProvider);

    this.mySavePresenterMembersInjector =
        MembersInjectors.<MySavePresenter>delegatingTo(baseRxPresenterMembersInjector);

    this.mySavePresenterProvider = MySavePresenter_Factory.create(mySavePresenterMembersInjector);

    // The noOp injector covers the superclass of BaseMvvpActivity, so only the presenter provider
    // supplies anything.
    this.baseMvvpActivityMembersInjector = BaseMvvpActivity_MembersInjector.create(MembersInjectors.noOp(), mySavePresenterProvider);

    this.newsSaveActivityMembersInjector =
        MembersInjectors.<NewsSaveActivity>delegatingTo(baseMvvpActivityMembersInjector);
  }

  @Override
  public void inject(NewsSaveActivity newsSaveActivity) {
    newsSaveActivityMembersInjector.injectMembers(newsSaveActivity);
  }

  public static final class Builder {
    private MySaveModule mySaveModule;

    private Builder() {}

    /**
     * Throws IllegalStateException if no module was set, since the view provider has no other
     * source.
     */
    public MySaveComponent build() {
      if (mySaveModule == null) {
        throw new IllegalStateException("mySaveModule must be set");
      }
      return new DaggerMySaveComponent(this);
    }

    /**
     * Null is rejected here with NullPointerException, so the error shows at the setter rather
     * than at build.
     */
    public Builder mySaveModule(MySaveModule mySaveModule) {
      if (mySaveModule == null) {
        throw new NullPointerException("mySaveModule");
      }
      this.mySaveModule = mySaveModule;
      return this;
    }
  }
}
