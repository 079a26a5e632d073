/*
 * Dagger component that injects a BindActivityFirst using BindModule.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.activity.BindActivityFirst;

import dagger.Component;

@Component(modules = BindModule.class)
public interface BindComponent {
    void inject(BindActivityFirst bindActivityFirst);
}
