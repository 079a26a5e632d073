/*
 * Supplies PersonalPresenter instances to Dagger. Each get() creates a new presenter, lets the
 * stored MembersInjector fill its injected members, and returns it.
 */
package com.solravo.lovelicheng.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PersonalPresenter_Factory implements Factory<PersonalPresenter> {
  private final MembersInjector<PersonalPresenter> membersInjector;

  public PersonalPresenter_Factory(MembersInjector<PersonalPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PersonalPresenter get() {
    PersonalPresenter instance = new PersonalPresenter();
    // Members are injected after construction, so they are not yet set while the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PersonalPresenter> create(
      MembersInjector<PersonalPresenter> membersInjector) {
    return new PersonalPresenter_Factory(membersInjector);
  }
}
