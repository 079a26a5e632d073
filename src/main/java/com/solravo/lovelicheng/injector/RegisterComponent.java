/*
 * Declares the Dagger component for RegisterActivity, implemented by DaggerRegisterComponent from
 * a RegisterModule.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.activity.RegisterActivity;

import dagger.Component;

@Component(modules = RegisterModule.class)
public interface RegisterComponent {
    void inject(RegisterActivity activity);
}
