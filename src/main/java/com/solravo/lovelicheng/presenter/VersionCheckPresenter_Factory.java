/*
 * Supplies VersionCheckPresenter instances to Dagger. Each get() creates a new presenter with its
 * no-argument constructor, injects its members through the stored MembersInjector, and returns it.
 */
package com.solravo.lovelicheng.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class VersionCheckPresenter_Factory implements Factory<VersionCheckPresenter> {
  private final MembersInjector<VersionCheckPresenter> membersInjector;

  public VersionCheckPresenter_Factory(MembersInjector<VersionCheckPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public VersionCheckPresenter get() {
    VersionCheckPresenter instance = new VersionCheckPresenter();
    // Injection follows construction, so injected members are unset during the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<VersionCheckPresenter> create(
      MembersInjector<VersionCheckPresenter> membersInjector) {
    return new VersionCheckPresenter_Factory(membersInjector);
  }
}
