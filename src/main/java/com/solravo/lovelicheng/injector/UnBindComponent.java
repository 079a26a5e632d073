/*
 * Declares the Dagger component that injects a BindStatusActivity using bindings from BindModule.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.activity.BindStatusActivity;

import dagger.Component;

@Component(modules = BindModule.class)
public interface UnBindComponent {
    void inject(BindStatusActivity activity);
}
