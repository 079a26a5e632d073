/*
 * Declares the Dagger component that injects a UserActivity using PersonalModule's Personal.View.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.activity.UserActivity;

import dagger.Component;

@Component(modules = PersonalModule.class)
public interface PersonalComponent {
    void inject(UserActivity activity);
}
