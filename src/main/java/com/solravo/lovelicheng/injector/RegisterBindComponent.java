/*
 * Injects a BindActivityTwoActivity through Dagger using RegisterModule, the same module
 * RegisterComponent uses.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.activity.BindActivityTwoActivity;

import dagger.Component;

@Component(modules = RegisterModule.class)
public interface RegisterBindComponent {
    void inject(BindActivityTwoActivity activity);
}
