/*
 * Declares the Dagger component that injects a LoginActivity with bindings from LoginModule.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.activity.LoginActivity;

import dagger.Component;

@Component(modules = LoginModule.class)
public interface LoginComponent {
    void inject(LoginActivity activity);
}
